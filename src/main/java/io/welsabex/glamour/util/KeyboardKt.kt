/*
 * Keyboard helpers for views: hiding goes through InsetsHelper, and showing asks the input method
 * directly.
 */
package io.welsabex.glamour.util

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import io.welsabex.glamour.legacy.InsetsHelper

fun View.hideKeyboard() = InsetsHelper.hideKeyboard(this)

/**
 * The keyboard opens for this view, so the view should hold focus.
 */
fun View.showKeyboard() {
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}
