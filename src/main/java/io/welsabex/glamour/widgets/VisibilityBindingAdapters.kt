/*
 * Lets layouts bind a Boolean isVisible attribute on any view: true shows the view, false sets it
 * to GONE.
 */
package io.welsabex.glamour.widgets

import android.view.View
import androidx.core.view.isVisible
import androidx.databinding.BindingAdapter

object VisibilityBindingAdapters {
    @JvmStatic
    @BindingAdapter("isVisible")
    fun setVisible(view: View, visible: Boolean) {
        view.isVisible = visible
    }
}
