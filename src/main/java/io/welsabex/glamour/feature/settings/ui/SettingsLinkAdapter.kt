/*
 * Shows SettingsItem rows in a RecyclerView through data binding and passes taps to the
 * constructor's callback. onCreateViewHolder inflates a row and gives it one click listener.
 * onBindViewHolder stores the current item in the binding's settingsViewModel variable. The
 * listener reads that variable at click time, so a recycled row reports the item it currently
 * shows.
 */
package io.welsabex.glamour.feature.settings.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import io.welsabex.glamour.BR
import io.welsabex.glamour.databinding.LayoutSettingsLinkBinding
import io.welsabex.glamour.feature.settings.vm.SettingsItem
import io.welsabex.glamour.legacy.DataBindingViewHolder

class SettingsLinkAdapter(
    private val inflater: LayoutInflater,
    private val clickCallback: (SettingsItem) -> Unit
) : ListAdapter<SettingsItem, DataBindingViewHolder>(
    object : DiffUtil.ItemCallback<SettingsItem>() {
        /**
         * Items match by the text of their titleRes, so two items with the same title resource
         * count as one row.
         */
        override fun areItemsTheSame(oldItem: SettingsItem, newItem: SettingsItem): Boolean =
            oldItem.titleRes.toString() == newItem.titleRes.toString()

        /**
         * Matched items always count as unchanged, so they trigger no change notification and keep
         * their current binding.
         */
        override fun areContentsTheSame(oldItem: SettingsItem, newItem: SettingsItem): Boolean = true
    }
) {
    private class SettingsLinkClickListener(
        private val binding: LayoutSettingsLinkBinding,
        private val adapter: SettingsLinkAdapter
    ) :
        View.OnClickListener {

        override fun onClick(v: View?) {
            // A tap on a row with no bound item is ignored.
            binding.settingsViewModel?.let {
                adapter.clickCallback.invoke(it)
            }
        }
    }

    override fun onBindViewHolder(holder: DataBindingViewHolder, position: Int) {
        holder.binding.apply {
            setVariable(
                BR.settingsViewModel,
                getItem(position)
            )
            // Applies the new variable at once, so the row shows the right item before it is
            // drawn.
            executePendingBindings()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataBindingViewHolder {
        val binding =
            LayoutSettingsLinkBinding.inflate(inflater, parent, false)
        binding.root.setOnClickListener(
            SettingsLinkClickListener(
                binding,
                this
            )
        )
        return DataBindingViewHolder(binding)
    }
}
