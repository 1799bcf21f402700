/*
 * Check box whose checked state changes only from code, because clicks cannot toggle it and long
 * clicks are disabled.
 */
package io.welsabex.glamour.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatCheckBox

class NoToggleCheckBox(context: Context, attrs: AttributeSet?) : AppCompatCheckBox(context, attrs) {
    init {
        isLongClickable = false
    }

    override fun toggle() {
        // clicks must not change the checked state
    }
}
