/*
 * Tells DiffUtil that two DealViewItems are the same entry only when both id and type match, so
 * equal ids of different types count as different entries. Contents are compared with equals.
 */
package io.welsabex.glamour.feature.deals.deals_search

import androidx.recyclerview.widget.DiffUtil
import io.welsabex.glamour.feature.deals.vm.DealViewItem

class DealsItemDiffCallback : DiffUtil.ItemCallback<DealViewItem>() {

    override fun areItemsTheSame(oldItem: DealViewItem, newItem: DealViewItem): Boolean = oldItem.id == newItem.id && oldItem.type == newItem.type

    override fun areContentsTheSame(oldItem: DealViewItem, newItem: DealViewItem): Boolean = oldItem == newItem
}
