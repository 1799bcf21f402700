/*
 * View helpers where a null visibility flag leaves the view unchanged, and a validation result
 * becomes a TextInputLayout error text.
 */
@file:JvmName("ViewExtensionsKt")

package io.welsabex.glamour.widgets

import android.view.View
import com.google.android.material.textfield.TextInputLayout
import io.welsabex.glamour.extensions.ValidationResult

fun TextInputLayout.setValidationError(validationResult: ValidationResult) {
    // A valid result clears the error with an empty string; otherwise a string resource takes
    // priority over the plain message.
    error =
        if (validationResult.isValid) ""
        else validationResult.messageRes?.let { context.getString(it) } ?: validationResult.message
}

fun View.setVisibleOrGone(isVisible: Boolean?) {
    isVisible?.let {
        visibility = if (isVisible) View.VISIBLE else View.GONE
    }
}

fun View.setVisibleOrInvisible(isVisible: Boolean?) {
    isVisible?.let {
        visibility = if (it) View.VISIBLE else View.INVISIBLE
    }
}

/** A placeholder is drawn faded until the real content arrives. */
fun View.setPlaceholder(isPlaceholder: Boolean) {
    alpha = if (isPlaceholder) 0.3f else 1f
}
