/*
 * Shows the user's favorite deals in a RecyclerView and turns view-model events into navigation.
 * onViewCreated wires this in order: it observes navigation targets, builds a DealsCallback, hands
 * that callback to a new DealsAdapter and then feeds every emitted deal list to the adapter.
 * Tapping a deal opens its detail with tracking. Bookmarking tracks the toggle and forwards the id
 * to the view model. Each onStop asks the view model to reload.
 */
package io.welsabex.glamour.feature.account.favorites.deals

import android.os.Bundle
import android.view.View
import androidx.lifecycle.observe
import androidx.recyclerview.widget.LinearLayoutManager
import de.lanvevio.android.R
import io.welsabex.glamour.AppNavigation
import io.welsabex.glamour.analytics.AppTracker
import io.welsabex.glamour.base.BaseFragment
import io.welsabex.glamour.databinding.FragmentFavoriteDealsBinding
import io.welsabex.glamour.extensions.navigateWithAction
import io.welsabex.glamour.feature.deals.deals_search.DealsSearchDivider
import io.welsabex.glamour.feature.deals.deals_tab.deals.DealsCallback
import io.welsabex.glamour.feature.deals.vm.DealViewItem.DealViewModel
import io.welsabex.glamour.feature.shared.directions.TrackedDirection
import io.welsabex.glamour.feature.shared.viewBinding
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class FavoriteDealsFragment : BaseFragment(R.layout.fragment_favorite_deals) {

    override val viewModel: FavoriteDealsViewModel by viewModel()
    override val binding by viewBinding(FragmentFavoriteDealsBinding::bind)
    private val appTracker: AppTracker by inject()

    private var itemListener: DealsCallback? = null

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the listener built in onViewCreated. A new one is made with the next view.
        itemListener = null
    }

    override fun onStop() {
        super.onStop()
        // Called on every stop, not only when the fragment is destroyed.
        viewModel.reload()
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.navigationTargets.observe(viewLifecycleOwner) {
            // consume() may return null, and only a non-null target leads to navigation.
            it.consume()?.let {
                navigateWithAction(it)
            }
        }

        itemListener = object : DealsCallback {
            override fun onDealSelected(item: DealViewModel) {
                // A deal whose validToDate is false is neither opened nor tracked.
                if (item.validToDate) {
                    navigateWithAction(
                        TrackedDirection(
                            navDirections = AppNavigation.showDealDetail(item.id),
                            track = { appTracker.trackOpenDeal(item.id) })
                    )
                }
            }

            override fun onDealBookmarked(item: DealViewModel) {
                // The toggle is tracked before the id is forwarded to the view model.
                viewModel.trackDealToggle(item)
                viewModel.onDealSelected(item.id)
            }
        }
        val adapter = DealsAdapter(itemListener, layoutInflater)
        binding.recyclerView.let {
            it.layoutManager = LinearLayoutManager(requireContext())
            it.adapter = adapter
        }

        // Observing with viewLifecycleOwner ties updates to the current view and its adapter.
        viewModel.deals.observe(viewLifecycleOwner) {
            adapter.submitList(it)
        }

        binding.recyclerView.addItemDecoration(DealsSearchDivider(requireContext()))

    }
}
