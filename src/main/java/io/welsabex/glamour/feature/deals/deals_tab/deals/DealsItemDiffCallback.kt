/*
 * Lets DiffUtil match deal rows: two items are the same row when type and id both match, and
 * unchanged only when they compare equal with ==.
 */
package io.welsabex.glamour.feature.deals.deals_tab.deals

import androidx.recyclerview.widget.DiffUtil
import io.welsabex.glamour.feature.deals.vm.DealViewItem

class DealsItemDiffCallback : DiffUtil.ItemCallback<DealViewItem>() {
    override fun areItemsTheSame(oldItem: DealViewItem, newItem: DealViewItem): Boolean {
        return oldItem.type == newItem.type && oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: DealViewItem, newItem: DealViewItem): Boolean {
        return oldItem == newItem
    }
}
