/*
 * Shows FilterItem rows in a RecyclerView, inflating a chip layout for selectable items and a
 * header layout for section titles, both bound through data binding. The list is diffed by id, and
 * only a change in selection state counts as changed content. A chip tap reports the item
 * currently bound to that view back through clickCallback.
 */
package io.welsabex.glamour.feature.filter.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import de.lanvevio.android.R
import io.welsabex.glamour.databinding.FilterChipBinding
import io.welsabex.glamour.feature.filter.vm.FilterItem
import io.welsabex.glamour.legacy.DataBindingViewHolder

class FilterAdapter(private val inflater: LayoutInflater, private val clickCallback: (FilterItem) -> Unit) : ListAdapter<FilterItem, DataBindingViewHolder>(
        object : DiffUtil.ItemCallback<FilterItem>() {
            override fun areItemsTheSame(
                    oldItem: FilterItem,
                    newItem: FilterItem
            ) = oldItem.id == newItem.id

            /**
             * Titles are not compared, so a title change on an unchanged id with the same
             * selection does not rebind the row.
             */
            override fun areContentsTheSame(
                    oldItem: FilterItem,
                    newItem: FilterItem
            ) = oldItem.isSelected == newItem.isSelected

            /**
             * A non-null payload lets RecyclerView rebind the existing holder in place instead of
             * swapping in a new one for the change animation.
             */
            override fun getChangePayload(oldItem: FilterItem, newItem: FilterItem) = true
        }
) {

    override fun getItemViewType(position: Int): Int {
        return getItem(position).viewType
    }

    override fun onBindViewHolder(holder: DataBindingViewHolder, position: Int) {
        holder.binding.run {
            // The same variable is set for both layouts, so each layout must declare it.
            setVariable(33, getItem(position))
            executePendingBindings()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataBindingViewHolder {
        // viewType comes from FilterItem.viewType: 0 for SelectableFilterItem, 2 for
        // HeaderFilterItem.
        val binding = when (viewType) {
            0 -> {
                DataBindingUtil.inflate<FilterChipBinding>(inflater, R.layout.layout_filter_button, parent, false).also {
                    // viewModel is read at click time, so the listener follows later rebinds; a
                    // click before any bind does nothing.
                    it.chipView.setOnClickListener { _ ->
                        it.viewModel?.run {
                            clickCallback.invoke(this)
                        }
                    }
                }
            }
            2 -> {
                DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.layout_filter_header, parent, false)
            }
            else -> {
                // Any other view type fails at once instead of binding the wrong layout.
                throw IllegalStateException("Unknown viewtype $viewType")
            }
        }
        return DataBindingViewHolder(binding)
    }

}
