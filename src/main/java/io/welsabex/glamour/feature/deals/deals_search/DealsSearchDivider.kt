/*
 * Draws a horizontal divider under every visible RecyclerView row, inset by padding_large on both
 * sides. getItemOffsets reserves the drawable's intrinsic height below each item, and onDraw
 * paints into that strip, so both must use the same height. If the drawable fails to load, no
 * space is reserved and nothing is drawn.
 */
package io.welsabex.glamour.feature.deals.deals_search

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import de.lanvevio.android.R

class DealsSearchDivider(context: Context) : RecyclerView.ItemDecoration() {

    private val divider: Drawable?
    private val padding: Int
    private val bounds = Rect()

    init {
        divider = ContextCompat.getDrawable(context, R.drawable.divider_deals_search)
        padding = context.resources.getDimension(R.dimen.padding_large).toInt()
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        divider ?: return
        // Adds to the bottom offset set by super rather than replacing it.
        outRect.bottom = outRect.bottom + divider.intrinsicHeight
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(canvas, parent, state)
        divider ?: return

        canvas.save()
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i) ?: continue
            parent.getDecoratedBoundsWithMargins(child, bounds)
            // Example: a decorated bottom of 300 and an intrinsic height of 2 give a strip from
            // 298 to 300, which is the space reserved in getItemOffsets.
            val top = bounds.bottom - divider.intrinsicHeight
            divider.setBounds(bounds.left + padding, top, bounds.right - padding, bounds.bottom)
            divider.draw(canvas)
        }
        canvas.restore()
    }
}
