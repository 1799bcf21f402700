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
     * Every row shares one view type; the smallLayout flag picks the layout instead of the item.
     */
    override fun getItemViewType(position: Int): Int = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        // The layout is fixed when a holder is created, so the flag only affects holders created
        // after it changes.
        val layout = if (smallLayout) R.layout.item_deals_small else R.layout.item_deals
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
