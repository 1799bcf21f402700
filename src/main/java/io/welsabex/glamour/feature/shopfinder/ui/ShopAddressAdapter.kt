/*
 * Shows a list of addresses in a RecyclerView, binding each OtherAddressesViewModel to an inflated
 * data-binding layout and reporting taps by the item's id. New lists go through ListAdapter, which
 * diffs them against the current list by plain equality, and each bind installs a fresh click
 * listener tied to that row's model.
 */
package io.welsabex.glamour.feature.shopfinder.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import de.lanvevio.android.R
import io.welsabex.glamour.databinding.ShopFinderBindingBase
import io.welsabex.glamour.feature.shopfinder.vm.OtherAddressesViewModel

class ShopAddressAdapter(private val itemClickListener: (String) -> Unit) :
    ListAdapter<OtherAddressesViewModel, ShopAddressAdapter.AddressViewHolder>(object :
        DiffUtil.ItemCallback<OtherAddressesViewModel>() {
        /**
         * Both checks use equals, so a model whose fields change is treated as one item removed
         * and another inserted, not as an in-place change.
         */
        override fun areItemsTheSame(
            oldItem: OtherAddressesViewModel,
            newItem: OtherAddressesViewModel
        ): Boolean =
            oldItem == newItem

        override fun areContentsTheSame(
            oldItem: OtherAddressesViewModel,
            newItem: OtherAddressesViewModel
        ): Boolean =
            oldItem == newItem

    }) {
    override fun onBindViewHolder(holder: AddressViewHolder, position: Int) {
        // getOrNull leaves the holder untouched instead of throwing when the position falls
        // outside the current list.
        val item = currentList.getOrNull(position)
        item?.run {
            holder.bind(item, itemClickListener)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddressViewHolder {
        val binding = DataBindingUtil.inflate<ShopFinderBindingBase>(
            LayoutInflater.from(parent.context), R.layout.layout_shopfinder_shop_addresses,
            parent, false
        )
        return AddressViewHolder(binding)
    }

    class AddressViewHolder(private val binding: ShopFinderBindingBase) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(
            data: OtherAddressesViewModel,
            onItemClicked: (String) -> Unit
        ) {
            binding.setViewModel(data)

            // Rebinding a recycled view replaces its previous listener, so a tap always reports
            // the id of the model most recently bound to that row.
            binding.root.setOnClickListener(ItemClickListener(onItemClicked, data))
        }

        private class ItemClickListener(
            private val onItemClicked: (String) -> Unit,
            private val data: OtherAddressesViewModel
        ) :
            View.OnClickListener {

            override fun onClick(view: View?) {
                onItemClicked(data.id)
            }

        }

    }
}
