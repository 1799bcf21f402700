/*
 * Builds the deals tab screen from a vertical deal list, a horizontal filter list and a toolbar ad
 * carousel, each fed by LiveData from DealsTabViewModel and observed with the view lifecycle.
 * onViewCreated must call setupDealsAdapter before setupFiltersAdapter, and setupDealsAdapter
 * assigns itemDecoration and itemListener before the adapter and the isAnonymous observer use
 * them. Taps on a deal go to navigation, while bookmarks go to the view model or to a sign-in
 * dialog. One-shot targets and events are read with getContentIfNotHandledOrReturnNull, so a value
 * delivered again to a new observer acts only once. Destroying the view triggers a reload and
 * drops the listener and any pending filter scroll.
 */
package io.welsabex.glamour.feature.deals.deals_tab.deals

import androidx.lifecycle.observe
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import de.lanvevio.android.R
import io.welsabex.glamour.AppNavigation
import io.welsabex.glamour.analytics.AppTracker
import io.welsabex.glamour.base.BaseFragment
import io.welsabex.glamour.databinding.FragmentDealsTabBinding
import io.welsabex.glamour.extensions.navigateWithAction
import io.welsabex.glamour.feature.comments.ui.SignInRequiredDialog
import io.welsabex.glamour.feature.deals.deals_search.DealsSearchDivider
import io.welsabex.glamour.feature.deals.vm.DealViewItem
import io.welsabex.glamour.feature.shared.directions.TrackedDirection
import io.welsabex.glamour.feature.shared.ui.AdCarouselAdapter
import io.welsabex.glamour.feature.shared.ui.FABBindedOnScrollListener
import io.welsabex.glamour.feature.shared.viewBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class DealsTabFragment : BaseFragment(R.layout.fragment_deals_tab) {

    override val viewModel: DealsTabViewModel by viewModel()
    override val binding by viewBinding(FragmentDealsTabBinding::bind)
    private val fabBindedOnScrollListener: FABBindedOnScrollListener by inject()
    private val appTracker: AppTracker by inject()
    /**
     * Lives only while a view exists, because onDestroyView sets it back to null.
     */
    private var itemListener: DealsCallback? = null
    /**
     * Assigned in setupDealsAdapter before the isAnonymous observer first uses it.
     */
    lateinit var itemDecoration: RecyclerView.ItemDecoration
    /**
     * Holds the latest delayed scroll of the filter list, so a newer filter list can cancel a
     * scroll that has not run yet.
     */
    private var filtersJob: Job? = null

    private fun setupDealsAdapter() {
        val ctx = requireContext()
        itemDecoration = DealsSearchDivider(ctx)
        itemListener = object : DealsCallback {
            override fun onDealSelected(item: DealViewItem.DealViewModel) {
                TrackedDirection(
                    AppNavigation.toDealDetails(
                        item.id
                    )
                ) { appTracker.trackOpenDealThroughDeallist(item.id) }.run { this@DealsTabFragment.navigateWithAction(this) }
            }

            override fun onDealBookmarked(item: DealViewItem.DealViewModel) {
                // If isAnonymous has no value yet, the tap does nothing: no dialog and no bookmark
                // toggle.
                viewModel.isAnonymous.value?.let {
                    if (it) {
                        SignInRequiredDialog.newInstance(R.string.sign_in_required_favorites_intro)
                            .show(childFragmentManager, "signInPopUp")
                    } else {
                        // Tracking runs before the toggle request for every signed-in bookmark
                        // tap.
                        viewModel.trackDealToggle(item)
                        viewModel.onDealSelected(item.id)
                    }
                }

            }
        }
        val dealsAdapter = DealsAdapter(itemListener!!, layoutInflater)
        val dealsList = binding.dealsRecyclerView
        dealsList.run {
            layoutManager = LinearLayoutManager(ctx)
            adapter = dealsAdapter
            // With a zero change duration, rebound rows appear at once instead of animating their
            // change.
            itemAnimator?.changeDuration = 0L
        }
        viewModel.deals.observe(viewLifecycleOwner) {
            dealsAdapter.submitList(it)
        }
        viewModel.isAnonymous.observe(viewLifecycleOwner) {
            dealsAdapter.setSmallLayout(it)
            // The compact layout and the divider both follow isAnonymous. The divider is added
            // when it is true and removed when it is false.
            if (it){
                binding.dealsRecyclerView.addItemDecoration(itemDecoration)
            }else{
                binding.dealsRecyclerView.removeItemDecoration(itemDecoration)
            }
        }
        viewModel.dealsUiState.observe(viewLifecycleOwner) { dealsPagerViewModel ->
            val adapter = AdCarouselAdapter(layoutInflater, { viewModel.onPagerItemClicked(dealsPagerViewModel.id, it) })
            adapter.setItems(dealsPagerViewModel.items)
            binding.toolbarBinding.run {
                pagerList.apply {
                    setAdapter(adapter)
                }
                setSubtitle(dealsPagerViewModel.id)
                setTitle(dealsPagerViewModel.headline)
                // Auto scroll stays off when the carousel has zero or one item and is on from two
                // items.
                setAutoScroll(dealsPagerViewModel.items.size > 1)
            }
            binding.toolbarBinding.pagerList.run {
                // Start from a position far from the beginning and restart auto scrolling
                scrollToPosition(200)
                // Switching it off and on restarts auto scrolling even when it was already
                // running.
                autoScroll = false
                autoScroll = true
            }

        }
        viewModel.navigationTargets.observe(viewLifecycleOwner) {
            // Only targets that are not yet handled are navigated to, so a redelivered target is
            // skipped.
            it.getContentIfNotHandledOrReturnNull()?.also { target -> navigateWithAction(target) }
        }
        binding.dealsRecyclerView.addOnScrollListener(fabBindedOnScrollListener)

        // The deal count sets the carousel's dotsNumber, not the number of carousel items.
        viewModel.dealsCount.observe(viewLifecycleOwner) { dealsCount -> binding.toolbarBinding.pagerList.dotsNumber = dealsCount }
    }

    private fun setupFiltersAdapter() {
        val filtersAdapter = DealsFilterAdapter(layoutInflater) { viewModel.applyFilter(it.filter) }
        val filtersList = binding.filtersRecyclerView
        filtersList.run {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
            adapter = filtersAdapter
        }
        viewModel.dealsWithFilters.observe(viewLifecycleOwner) {
            filtersAdapter.submitList(it)
            // If two lists arrive 100 ms apart, the first job is cancelled and only one scroll
            // runs, 200 ms after the second list.
            filtersJob?.cancel()
            // Launched in the view lifecycle scope, so the delayed scroll is dropped when the view
            // is destroyed.
            filtersJob = viewLifecycleOwner.lifecycleScope.launch {
                delay(200)
                binding.filtersRecyclerView.scrollToPosition(0)
            }
        }
        // Added once per view creation, after the observer has been registered.
        filtersList.addItemDecoration(HorizontalSpacingDecoration(16))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Reloads on every view destruction, so a recreated view observes refreshed data.
        viewModel.reload()
        itemListener = null
        filtersJob?.cancel()
        filtersJob = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tracked on every view creation, including when the view is rebuilt from the back stack.
        appTracker.navigateToDealTab()
        setupDealsAdapter()
        setupFiltersAdapter()
        viewModel.navigationEvents.observe(viewLifecycleOwner) { viewEvent ->
            viewEvent.getContentIfNotHandledOrReturnNull()?.run { viewModel.reload() }
        }
    }

}
