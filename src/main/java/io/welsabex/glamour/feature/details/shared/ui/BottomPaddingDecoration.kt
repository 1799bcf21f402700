/*
 * Adds a bottom offset of padding to every list item except the last adapter position. For
 * example, with 5 items, positions 0 to 3 get it and position 4 does not. With no adapter set, no
 * offset is applied.
 */
package io.welsabex.glamour.feature.details.shared.ui

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class BottomPaddingDecoration(private val padding: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        parent.adapter?.let { adapter ->
            adapter.itemCount
        }?.takeIf { it - 1 != parent.getChildAdapterPosition(view) }?.also {
            outRect.bottom = padding
        }
    }
}
