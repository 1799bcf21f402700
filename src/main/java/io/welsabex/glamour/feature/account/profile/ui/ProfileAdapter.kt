/*
 * Shows a list of ProfileEvent items in a RecyclerView through data binding, with one of two
 * layouts per item. The layout resource id doubles as the view type, so onCreateViewHolder
 * inflates whichever layout getItemViewType picked. Each bind hands the shared view model and the
 * item to the binding. Only link rows get a click listener, which reads the bound item back and
 * forwards it to the view model.
 */
package io.welsabex.glamour.feature.account.profile.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import de.lanvevio.android.R
import io.welsabex.glamour.BR
import io.welsabex.glamour.databinding.ProfileEntryBinding
import io.welsabex.glamour.feature.account.profile.vm.ProfileEvent
import io.welsabex.glamour.feature.account.profile.vm.ProfileViewModel3
import io.welsabex.glamour.legacy.DataBindingViewHolder

class ProfileAdapter(
    private val inflater: LayoutInflater,
    private val profileVm: ProfileViewModel3,
    private val lifecycleOwner: LifecycleOwner
) : ListAdapter<ProfileEvent, DataBindingViewHolder>(
    object : DiffUtil.ItemCallback<ProfileEvent>() {
        override fun areItemsTheSame(oldItem: ProfileEvent, newItem: ProfileEvent): Boolean {
            // Rows are matched by resId alone, so two events with the same resId count as the same
            // row.
            return oldItem.resId == newItem.resId
        }

        override fun areContentsTheSame(oldItem: ProfileEvent, newItem: ProfileEvent): Boolean {
            // Only closable is compared, so a change to any other field is reported as unchanged
            // and the row is not rebound.
            return oldItem.closable == newItem.closable
        }

    }
) {

    override fun getItemViewType(position: Int): Int {
        return if (getItem(position) is ProfileEvent.MessageEvent) {
            R.layout.layout_profile_country
        } else {
            R.layout.layout_profile_link
        }
    }

    override fun onBindViewHolder(holder: DataBindingViewHolder, position: Int) {
        val item = getItem(position)
        holder.binding.apply {
            setVariable(BR.viewModel, profileVm)
            setVariable(BR.item, item)
            // Bindings are flushed at once so the row shows the new item before the RecyclerView
            // measures it.
            executePendingBindings()
            setLifecycleOwner(this@ProfileAdapter.lifecycleOwner)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataBindingViewHolder {

        val binding: ViewDataBinding =
            if (viewType == R.layout.layout_profile_country) {
                DataBindingUtil.inflate(
                    inflater, R.layout.layout_profile_country, parent, false
                )
            } else {
                (DataBindingUtil.inflate<ProfileEntryBinding>(
                    inflater, R.layout.layout_profile_link, parent, false
                )).apply {
                    // The listener holds the binding rather than an item, so a click reads
                    // whatever item is bound at that moment, not the one present at creation.
                    root.setOnClickListener(ProfileLinkClickListener(this, this@ProfileAdapter))
                }
            }
        return DataBindingViewHolder(binding)
    }

    private class ProfileLinkClickListener(
        private val binding: ProfileEntryBinding,
        private val adapter: ProfileAdapter
    ) : View.OnClickListener {
        override fun onClick(view: View?) {
            val link = binding.item as? ProfileEvent
            link?.let { adapter.profileVm.onItemClicked(it) }
        }
    }
}
