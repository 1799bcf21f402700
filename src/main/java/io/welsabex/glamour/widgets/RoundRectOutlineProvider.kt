/*
 * Gives a view a fixed-size pill outline whose corner radius is half the height, producing fully
 * rounded ends.
 */
package io.welsabex.glamour.widgets

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

internal class RoundRectOutlineProvider(private val width: Int, private val height: Int) : ViewOutlineProvider() {
    override fun getOutline(view: View, outline: Outline) {
        outline.setRoundRect(0, 0, width, height, height / 2f)
    }
}
