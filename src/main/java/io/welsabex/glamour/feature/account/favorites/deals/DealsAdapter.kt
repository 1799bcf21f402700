/*
 * Binds each favorite-deal row by inflating one small deal layout per holder and giving its
 * binding the item and the shared DealsCallback. Deciding which rows changed is left to
 * DealsDiffCallback, which is handed to the base adapter.
 */
package io.welsabex.glamour.feature.account.favorites.deals

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import de.lanvevio.android.R
import io.welsabex.glamour.feature.deals.deals_tab.deals.DealsCallback
import io.welsabex.glamour.feature.deals.vm.DealViewItem
import io.welsabex.glamour.widgets.recyclerview.BaseRecyclerAdapter
import io.welsabex.glamour.widgets.recyclerview.BindingViewHolder

class DealsAdapter(
    private val itemListener: DealsCallback?,
    private val inflater: LayoutInflater,
) : BaseRecyclerAdapter<DealViewItem>(DealsDiffCallback()) {

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        // Data binding variable ids of the item layout: 18 takes the deal, 2 the listener
        holder.binding.setVariable(18, getItem(position))
        // A null listener is passed through unchanged, so the layout must cope without one.
        holder.binding.setVariable(2, itemListener)
        // Both variables are set before the base bind runs.
        super.onBindViewHolder(holder, position)
    }

    /**
     * viewType is ignored, so every row uses the same layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        // attachToRoot is false because RecyclerView adds the row view to parent itself.
        val binding =
            DataBindingUtil.inflate<ViewDataBinding>(
                inflater,
                R.layout.item_favorite_deals_small,
                parent, false
            )
        return BindingViewHolder(binding)
    }
}
