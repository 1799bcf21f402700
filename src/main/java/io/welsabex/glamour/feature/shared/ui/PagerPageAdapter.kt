/*
 * Lists PagerItemViewModel thumbnails, one row per item. setItems replaces the whole list, and
 * onBindViewHolder binds the item at its position and flushes the binding at once. A click on a
 * row passes the binding's current view model to itemClickListener, and a row with no view model
 * bound ignores clicks.
 */
package io.welsabex.glamour.feature.shared.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import de.lanvevio.android.R
import io.welsabex.glamour.databinding.ThumbnailBinding
import io.welsabex.glamour.feature.shared.vm.PagerItemViewModel
import io.welsabex.glamour.legacy.DataBindingViewHolder

class PagerPageAdapter(
    private val inflater: LayoutInflater,
    private val itemClickListener: (PagerItemViewModel) -> Unit
) : RecyclerView.Adapter<DataBindingViewHolder>() {

    private var items: List<PagerItemViewModel> = emptyList()

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): DataBindingViewHolder {
        return DataBindingUtil
            .inflate<ThumbnailBinding>(
                inflater,
                R.layout.layout_all_pager_page,
                parent,
                false
            )
            .apply { root.setOnClickListener { viewModel?.apply { itemClickListener(this) } } }
            .let {
                DataBindingViewHolder(it)
            }
    }

    override fun onBindViewHolder(
        holder: DataBindingViewHolder,
        position: Int
    ) {
        holder.binding.setVariable(33, items[position])
        // Executing the pending bindings now makes the row show its new item in this layout pass
        // instead of on the next frame.
        holder.binding.executePendingBindings()
    }

    fun setItems(value: List<PagerItemViewModel>) {
        items = value
        // With no diff, every visible row rebinds even when most items are unchanged.
        notifyDataSetChanged()
    }
}
