/*
 * Draws dividers around rows whose holder is a GravityViewHolder and leaves every other row
 * untouched. getItemOffsets reserves dividerHeight of space above and below such rows. onDraw then
 * paints the divider drawable into that space at the top edge, the bottom edge or both, according
 * to the holder's gravity bits.
 */
package io.welsabex.glamour.feature.shared.ui

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.roundToInt

open class SectionDividerDecoration(private val divider: Drawable, private val dividerHeight: Int) : RecyclerView.ItemDecoration() {

    /**
     * Reused as the out-parameter of getDecoratedBoundsWithMargins, so drawing allocates no Rect
     * per child.
     */
    private val bounds = Rect()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        (parent.getChildViewHolder(view) as? GravityViewHolder)?.apply {
            // Position 0 gets no top space, so the list starts flush. Every other gravity row gets
            // dividerHeight above and below.
            outRect.set(0, if (layoutPosition > 0) dividerHeight else 0, 0, dividerHeight)
        } ?: outRect.set(0, 0, 0, 0)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.layoutManager == null) {
            return
        }
        c.save()
        val left: Int
        val right: Int
        // With clipToPadding, dividers span only the padded area and are clipped to it; otherwise
        // they run the full width.
        if (parent.clipToPadding) {
            left = parent.paddingLeft
            right = parent.width - parent.paddingRight
            c.clipRect(
                left, parent.paddingTop, right,
                parent.height - parent.paddingBottom
            )
        } else {
            left = 0
            right = parent.width
        }
        val childCount = parent.childCount
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            val holder = (parent.getChildViewHolder(child) as? GravityViewHolder)
            holder?.let { gravityHolder ->
                parent.getDecoratedBoundsWithMargins(child, bounds)
                // Gravity.TOP and BOTTOM share a bit, so each test compares against the full mask.
                // TOP or BOTTOM together pass both tests and draw two dividers, each offset by the
                // child's translationY.
                if (gravityHolder.gravity and Gravity.BOTTOM == Gravity.BOTTOM) {
                    val bottom = bounds.bottom + child.translationY.roundToInt()
                    val top: Int = bottom - divider.intrinsicHeight
                    divider.setBounds(left, top, right, bottom)
                    divider.draw(c)
                }
                if (gravityHolder.gravity and Gravity.TOP == Gravity.TOP) {
                    val bottom = bounds.top + child.translationY.roundToInt()
                    val bottomDivider: Int = bottom + divider.intrinsicHeight
                    divider.setBounds(left, bottomDivider - divider.intrinsicHeight, right, bottomDivider)
                    divider.draw(c)
                }
            }
        }
        c.restore()
    }
}
