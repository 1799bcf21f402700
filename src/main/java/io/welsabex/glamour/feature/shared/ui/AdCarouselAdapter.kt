/*
 * Feeds a looping image carousel. setItems replaces the list of PagerItemViewModel and redraws
 * everything. getItemCount reports a fixed span of virtual positions, and onBindViewHolder folds
 * each position back onto a real item. A click on a row passes the view model currently in that
 * row's binding to itemClickListener, so recycled rows report their latest item.
 */
package io.welsabex.glamour.feature.shared.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import de.lanvevio.android.R
import io.welsabex.glamour.databinding.ImageTitleBinding
import io.welsabex.glamour.feature.shared.vm.PagerItemViewModel
import io.welsabex.glamour.legacy.DataBindingViewHolder

class AdCarouselAdapter(
    private val inflater: LayoutInflater,
    private val itemClickListener: (PagerItemViewModel) -> Unit
) : RecyclerView.Adapter<DataBindingViewHolder>() {

    private var items: List<PagerItemViewModel> = emptyList()

    // Fixed virtual count; positions wrap around the items so the carousel keeps going
    override fun getItemCount() = if (items.isEmpty()) 0 else 400

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): DataBindingViewHolder {
        return DataBindingUtil
            .inflate<ImageTitleBinding>(
                inflater,
                R.layout.item_ad_carousel,
                parent,
                false
            ).apply {
                root.setOnClickListener { viewModel?.apply { itemClickListener(this) } }
            }
            .let { DataBindingViewHolder(it) }
    }

    override fun onBindViewHolder(
        holder: DataBindingViewHolder,
        position: Int
    ) {
        // Wraps the virtual position: with 3 items, position 7 binds items[7 % 3] = items[1]. The
        // count is 0 for an empty list, so this line is never reached with a zero divisor.
        holder.binding.setVariable(26, items[position % items.size])
        holder.binding.executePendingBindings()
    }

    fun setItems(value: List<PagerItemViewModel>) {
        items = value
        notifyDataSetChanged()
    }
}
