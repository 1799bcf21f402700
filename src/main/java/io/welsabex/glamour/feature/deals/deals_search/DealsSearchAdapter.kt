/*
 * Binds a list of DealViewItem entries to the small deal row layout and gives each row its item
 * and the shared DealsCallback. The base adapter diffs list changes through DealsItemDiffCallback.
 */
package io.welsabex.glamour.feature.deals.deals_search

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import de.lanvevio.android.R

import io.welsabex.glamour.databinding.ItemDealsSmallBinding
import io.welsabex.glamour.feature.deals.deals_tab.deals.DealsCallback
import io.welsabex.glamour.feature.deals.vm.DealViewItem
import io.welsabex.glamour.widgets.recyclerview.BaseRecyclerAdapter
import io.welsabex.glamour.widgets.recyclerview.BindingViewHolder

class DealsSearchAdapter(
    private val listener: DealsCallback,
    private val inflater: LayoutInflater
) :
    BaseRecyclerAdapter<DealViewItem>(DealsItemDiffCallback()) {

    /**
     * Only one view type is used, so every row comes from the same layout and onCreateViewHolder
     * ignores viewType.
     */
    override fun getItemViewType(position: Int): Int {
        return 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        // attachToParent is false because RecyclerView attaches the row view itself.
        return BindingViewHolder(
            DataBindingUtil.inflate<ItemDealsSmallBinding>(inflater, R.layout.item_deals_small, parent, false)
        )
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        (holder.binding as ItemDealsSmallBinding).apply {
            // generated binding variable ids for the item and the callback
            setVariable(18, getItem(position))
            setVariable(2, listener)
        }

        super.onBindViewHolder(holder, position)
    }
}
