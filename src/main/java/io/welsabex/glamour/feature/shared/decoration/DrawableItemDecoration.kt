/*
 * A divider decoration: every row gets space below it equal to the drawable's height. onDraw
 * paints the drawable into that space for each attached child except the last.
 */
package io.welsabex.glamour.feature.shared.decoration

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Draws [drawable] below every row but the last, indented by [inset] pixels on the left. */
class DrawableItemDecoration(private val drawable: Drawable, private val inset: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // The last row receives the space too, even though no drawable is drawn there.
        outRect.set(0, 0, 0, drawable.intrinsicHeight)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // With no children or one child, the range is empty and nothing is drawn.
        for (i in 0 until parent.childCount - 1) {
            val child = parent.getChildAt(i)
            // Adding translationY keeps the divider under a row while it is animated.
            val top = child.bottom + child.translationY.toInt()
            drawable.setBounds(parent.paddingLeft + inset, top, parent.width - parent.paddingRight, top + drawable.intrinsicHeight)
            drawable.draw(c)
        }
    }
}
