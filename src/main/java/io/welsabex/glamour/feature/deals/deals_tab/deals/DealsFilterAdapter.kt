/*
 * Renders deal filter chips in a RecyclerView, diffing the list with FilterItemDiffCallback.
 * onCreateViewHolder always inflates the chip layout. onBindViewHolder then labels each chip and
 * checks it when its item is active. A chip click passes its item to the supplied listener.
 */
package io.welsabex.glamour.feature.deals.deals_tab.deals

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import de.lanvevio.android.R
import io.welsabex.glamour.databinding.ItemDealsFilterChipBinding
import io.welsabex.glamour.feature.deals.vm.DealViewItem
import io.welsabex.glamour.widgets.recyclerview.BaseRecyclerAdapter
import io.welsabex.glamour.widgets.recyclerview.BindingViewHolder

class DealsFilterAdapter(private val inflater: LayoutInflater, private val filterClickListener: (DealViewItem.FilterViewModel) -> Unit) :
    BaseRecyclerAdapter<DealViewItem.FilterViewModel>(FilterItemDiffCallback()) {

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder inflates item_deals_filter_chip for every view
        // type.
        val binding = holder.binding as ItemDealsFilterChipBinding
        val item = getItem(position)
        // 18: data binding variable holding the chip label
        binding.setVariable(18, if (item.filter.titleRes != 0) inflater.context.getString(item.filter.titleRes) else item.filter.title)
        binding.filterChip.isChecked = item.isActive
        // Each bind replaces the previous listener, so a recycled chip reports the item it now
        // shows.
        binding.filterChip.setOnClickListener {
            filterClickListener.invoke(item)
        }
        super.onBindViewHolder(holder, position)
    }

    /**
     * There is a single constant view type, and onCreateViewHolder ignores viewType.
     */
    override fun getItemViewType(position: Int): Int {return 3}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            inflater,
            R.layout.item_deals_filter_chip,
            parent,
            false
        ) as ItemDealsFilterChipBinding
        return BindingViewHolder(binding)
    }
}
