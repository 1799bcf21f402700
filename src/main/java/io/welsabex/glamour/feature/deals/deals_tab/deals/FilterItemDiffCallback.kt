/*
 * Uses == for both the identity check and the content check. Any item that no longer equals its
 * old value therefore counts to DiffUtil as a removal and an insertion, not an update.
 */
package io.welsabex.glamour.feature.deals.deals_tab.deals

import androidx.recyclerview.widget.DiffUtil
import io.welsabex.glamour.feature.deals.vm.DealViewItem

class FilterItemDiffCallback : DiffUtil.ItemCallback<DealViewItem.FilterViewModel>() {
    override fun areItemsTheSame(oldItem: DealViewItem.FilterViewModel, newItem: DealViewItem.FilterViewModel): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: DealViewItem.FilterViewModel, newItem: DealViewItem.FilterViewModel): Boolean {
        return oldItem == newItem
    }
}
