/*
 * Renders shop-finder groups, each a key paired with a marker list, and picks the row layout from
 * the type of the group's first marker. getItemViewType returns a layout id, onCreateViewHolder
 * inflates that id directly, and onBindViewHolder fills the binding from that same first marker.
 */
package io.welsabex.glamour.feature.deals.shopfinder_tab

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import de.lanvevio.android.R
import io.welsabex.glamour.feature.shopfinder.vm.ShopFinderViewModel
import io.welsabex.glamour.feature.shopfinder.vm.ShopMarkerItem
import io.welsabex.glamour.legacy.DataBindingViewHolder

/**
 * The view model is set as a binding variable on every row, and context is used only to format the
 * extra-shops text.
 */
class ShopfinderTabAdapter(
    private val inflater: LayoutInflater,
    private val actionListener: ShopFinderViewModel,
    private val context: Context
) :
    ListAdapter<Pair<String?, List<ShopMarkerItem>>, DataBindingViewHolder>(
        object : DiffUtil.ItemCallback<Pair<String?, List<ShopMarkerItem>>>() {
            /**
             * Two groups are the same row when their keys match, and two null keys count as a
             * match.
             */
            override fun areItemsTheSame(
                oldItem: Pair<String?, List<ShopMarkerItem>>,
                newItem: Pair<String?, List<ShopMarkerItem>>
            ): Boolean = oldItem.first == newItem.first

            /**
             * Pair and list equality compare every marker, so a change to any marker in a group
             * rebinds its row.
             */
            override fun areContentsTheSame(
                oldItem: Pair<String?, List<ShopMarkerItem>>,
                newItem: Pair<String?, List<ShopMarkerItem>>
            ): Boolean = oldItem == newItem
        }
    ) {

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        // A group with an empty list throws at index 0, and any marker subtype not listed here
        // throws the exception below.
        return when (item.second[0]) {
            is ShopMarkerItem.ShopClusterItem -> R.layout.layout_shopfinder_shop

            is ShopMarkerItem.PlaceItem -> R.layout.layout_shopfinder_city

            is ShopMarkerItem.CountItem -> R.layout.layout_shopfinder_empty_result

            else -> throw IllegalStateException("Unknown viewtype")
        }
    }

    override fun onBindViewHolder(holder: DataBindingViewHolder, position: Int) {
        with(holder.binding) {
            setVariable(33, this@ShopfinderTabAdapter.getItem(position).second[0])
            setVariable(13, this@ShopfinderTabAdapter.getItem(position).second[0].logo)
            // Extra shops are counted past the first one, so a group of 4 markers formats the text
            // with 3, while a single marker clears it.
            if (this@ShopfinderTabAdapter.getItem(position).second.size > 1) {
                setVariable(
                    22, context.getString(
                        R.string.shops_number_text,
                        this@ShopfinderTabAdapter.getItem(position).second.size - 1
                    )
                )
            } else {
                setVariable(22, null)
            }
            setVariable(1, actionListener)
            // Applies the variables at once, so a recycled row never shows the previous group's
            // data until the next frame.
            executePendingBindings()
        }
    }

    // viewType is the layout id from getItemViewType, and any id other than the shop or city
    // layout inflates the empty-result layout.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataBindingViewHolder {
        val binding = when (viewType) {
            R.layout.layout_shopfinder_shop -> DataBindingViewHolder(
                DataBindingUtil.inflate(
                    inflater,
                    R.layout.layout_shopfinder_shop,
                    parent,
                    false
                )
            )
            R.layout.layout_shopfinder_city -> DataBindingViewHolder(
                DataBindingUtil.inflate(
                    inflater,
                    R.layout.layout_shopfinder_city,
                    parent,
                    false
                )
            )
            else -> DataBindingViewHolder(
                DataBindingUtil.inflate(
                    inflater,
                    R.layout.layout_shopfinder_empty_result,
                    parent,
                    false
                )
            )
        }
        return binding
    }
}
