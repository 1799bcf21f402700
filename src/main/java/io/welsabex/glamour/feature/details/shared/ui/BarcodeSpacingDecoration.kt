/*
 * Spaces coupon and barcode list rows by setting only a bottom offset equal to spacing, replacing
 * the offsets the parent SectionDividerDecoration would give. All other rows keep the parent's
 * behaviour. Row type is matched by itemViewType, which the adapter sets to a layout resource id.
 */
package io.welsabex.glamour.feature.details.shared.ui

import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import de.lanvevio.android.R
import io.welsabex.glamour.feature.shared.ui.SectionDividerDecoration

class BarcodeSpacingDecoration(divider: Drawable, private val spacing: Int) : SectionDividerDecoration(divider, spacing) {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        when (parent.getChildViewHolder(view).itemViewType) {
            R.layout.layout_detail_all_barcode, R.layout.layout_detail_all_couponcode -> {
                outRect.set(
                    0, 0, 0, spacing
                )
            }
            else -> super.getItemOffsets(outRect, view, parent, state)
        }

    }
}
