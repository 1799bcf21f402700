package io.welsabex.glamour.feature.shared.ui

import android.widget.TextView
import androidx.databinding.BindingAdapter

object UiBindingAdapters {
    /** Sets the string resource, or clears the text for null or 0. */
    @JvmStatic
    @BindingAdapter("textResource")
    fun setTextResource(textView: TextView, stringResource: Int?) {
        if (stringResource != null && stringResource != 0) {
            textView.setText(stringResource)
        } else {
            textView.text = null
        }
    }
}
