package io.welsabex.glamour.widgets

import android.view.View
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.databinding.BindingAdapter

object BindingAdapters {
    /** Shown when true; gone otherwise. */
    @JvmStatic
    @BindingAdapter("visible")
    fun setVisible(view: View, visible: Boolean?) {
        view.isVisible = visible == true
    }

    /** Shown when true; invisible (keeping its space) otherwise. */
    @JvmStatic
    @BindingAdapter("shown")
    fun setShown(view: View, shown: Boolean?) {
        view.isInvisible = shown != true
    }
}
