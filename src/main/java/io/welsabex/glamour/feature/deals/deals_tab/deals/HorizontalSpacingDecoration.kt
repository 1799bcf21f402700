/*
 * Pads every item by half the spacing on each side, so neighbouring items sit one spacing apart.
 */
package io.welsabex.glamour.feature.deals.deals_tab.deals

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class HorizontalSpacingDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Integer division drops the remainder: a spacing of 9 gives 4 per side, 8 between items.
        outRect.left = spacing / 2
        outRect.right = spacing / 2
    }
}
