/*
 * Tells the list differ whether two deal items are the same row and whether that row needs
 * rebinding.
 */
package io.welsabex.glamour.feature.account.favorites.deals

import androidx.recyclerview.widget.DiffUtil
import io.welsabex.glamour.feature.deals.vm.DealViewItem

class DealsDiffCallback : DiffUtil.ItemCallback<DealViewItem>() {

    /**
     * Both type and id must match, so equal ids of different types count as separate rows.
     */
    override fun areItemsTheSame(oldItem: DealViewItem, newItem: DealViewItem): Boolean =
        oldItem.type == newItem.type && oldItem.id == newItem.id


    /**
     * Relies on DealViewItem's equals for content changes.
     */
    override fun areContentsTheSame(oldItem: DealViewItem, newItem: DealViewItem): Boolean =
        oldItem == newItem

}
