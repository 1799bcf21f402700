package io.welsabex.glamour.legacy

import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.core.view.ViewCompat
import java.util.WeakHashMap

/**
 * Pads views by the system window insets (status and navigation bar), on top of the padding the
 * layout gave them, since the app draws behind the system bars.
 */
object InsetsHelper {

    private val initialPadding = WeakHashMap<View, Rect>()

    fun applyInsets(view: View) = padWithInsets(view, view)

    fun applyTo(view: View) = applyInsets(view)

    fun applySystemWindowInsets(view: View) = applyInsets(view)

    internal fun padWithInsets(view: View, target: View) {
        val padding = initialPadding.getOrPut(target) {
            Rect(target.paddingLeft, target.paddingTop, target.paddingRight, target.paddingBottom)
        }
        ViewCompat.setOnApplyWindowInsetsListener(view) { _, insets ->
            target.setPadding(
                padding.left + insets.systemWindowInsetLeft,
                padding.top + insets.systemWindowInsetTop,
                padding.right + insets.systemWindowInsetRight,
                padding.bottom + insets.systemWindowInsetBottom
            )
            insets
        }
        ViewCompat.requestApplyInsets(view)
    }

    /**
     * Stops following the insets and gives the view its layout padding back.
     */
    fun clearInsets(view: View) {
        ViewCompat.setOnApplyWindowInsetsListener(view, null)
        initialPadding.remove(view)?.let { view.setPadding(it.left, it.top, it.right, it.bottom) }
    }

    fun hideKeyboard(view: View) {
        (view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(view.windowToken, 0)
    }
}

fun View.applyInsets() = InsetsHelper.applyInsets(this)

/**
 * The insets reach this view, and its first child is padded by them.
 */
fun View.applyInsetsToChild() = InsetsHelper.padWithInsets(this, (this as ViewGroup).getChildAt(0))
