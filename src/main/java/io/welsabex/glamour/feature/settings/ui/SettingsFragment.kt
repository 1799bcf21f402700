/*
 * Shows the settings list in a RecyclerView and carries out navigation requested by
 * SettingsViewModel. Lists from viewModel.items flow into a SettingsLinkAdapter, item taps go back
 * to viewModel.onItemClicked, and navigationEvents drive navigateWithAction. Both subscriptions
 * are bound to viewLifecycleOwner, so they end with the view while the fragment and view model may
 * live on.
 */
package io.welsabex.glamour.feature.settings.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import de.lanvevio.android.R
import io.welsabex.glamour.analytics.AppTracker
import io.welsabex.glamour.base.BaseFragment
import io.welsabex.glamour.databinding.FragmentSettingsBinding
import io.welsabex.glamour.extensions.navigateWithAction
import io.welsabex.glamour.feature.settings.vm.SettingsViewModel
import io.welsabex.glamour.feature.shared.viewBinding
import io.welsabex.glamour.legacy.core.rx.subscribeObservable
import io.welsabex.glamour.legacy.navigation.addNavigateUp
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class SettingsFragment :
    BaseFragment(R.layout.fragment_settings) {

    override val viewModel: SettingsViewModel by viewModel()
    override val binding by viewBinding(FragmentSettingsBinding::bind)
    private val appTracker: AppTracker by inject()
    /**
     * Built anew in each onViewCreated, so a recreated view gets a fresh adapter rather than one
     * tied to the old views.
     */
    private var adapter: SettingsLinkAdapter? = null

    override fun onResume() {
        super.onResume()
        appTracker.navigateToMore()
    }

    override fun onStop() {
        super.onStop()
        appTracker.trackCloseAccount()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.addNavigateUp(parentFragmentManager, R.drawable.ic_arrow_back_black_24dp)

        binding.recyclerView.run {
            // Adapter content changes do not alter the RecyclerView's own size, which lets it skip
            // a full relayout on updates.
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context)
        }

        val inflater = LayoutInflater.from(context)
        adapter = SettingsLinkAdapter(inflater) { viewModel.onItemClicked(it) }
        viewModel.items.subscribeObservable(viewLifecycleOwner) {
            adapter?.run {
                // The adapter is attached only when the first list arrives, so the RecyclerView
                // has no adapter before data exists; later emissions skip this and only call
                // submitList.
                if (binding.recyclerView.adapter == null) {
                    binding.recyclerView.adapter = this
                }
                submitList(it)
            }
        }


        viewModel.navigationEvents.subscribeObservable(viewLifecycleOwner) {
            navigateWithAction(it)
        }
        binding.executePendingBindings()
    }
}
