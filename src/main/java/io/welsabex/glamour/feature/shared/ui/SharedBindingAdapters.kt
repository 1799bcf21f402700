package io.welsabex.glamour.feature.shared.ui

import android.view.View
import androidx.databinding.BindingAdapter

object SharedBindingAdapters {
    /** Keeps the adapter position of the bound item on the view. */
    @JvmStatic
    @BindingAdapter("position")
    fun bindPosition(view: View, position: Int) {
        view.tag = position
    }
}
