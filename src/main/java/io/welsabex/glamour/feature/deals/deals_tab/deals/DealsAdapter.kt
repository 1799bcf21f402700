package io.welsabex.glamour.feature.deals.deals_tab.deals

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import de.lanvevio.android.R
import io.welsabex.glamour.feature.deals.vm.DealViewItem
import io.welsabex.glamour.widgets.recyclerview.BaseRecyclerAdapter
import io.welsabex.glamour.widgets.recyclerview.BindingViewHolder

class DealsAdapter(
    private val clickListener: DealsCallback,
    private val inflater: LayoutInflater
) : BaseRecyclerAdapter<DealViewItem>(DealsItemDiffCallback()) {
    private var smallLayout = false
    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        // Data binding variable ids of the item and the click listener
        holder.binding.setVariable(18, getItem(position))
        holder.binding.setVariable(2, clickListener)
        // Both variables are set before the base bind runs.
        super.onBindViewHolder(holder, position)
    }

    /**
     * Every row shares one view type per layout; the smallLayout flag picks the type instead of the item.
     */
    override fun getItemViewType(position: Int): Int = if (smallLayout) 1 else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        // The view type carries the layout, so setSmallLayout re-creates rows in the new layout.
        val layout = if (viewType == 1) R.layout.item_deals_small else R.layout.item_deals
        return BindingViewHolder(DataBindingUtil.inflate<ViewDataBinding>(
            inflater,
            layout,
            parent,
            false
        ))
    }

    fun setSmallLayout(small: Boolean) {
        smallLayout = small
        notifyDataSetChanged()
    }
}
