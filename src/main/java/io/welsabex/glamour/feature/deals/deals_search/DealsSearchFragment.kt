/*
 * Shows deal search results in a list. onViewCreated adds toolbar up-navigation and then calls
 * setupRecyclerView. That method builds a DealsCallback, hands it to the adapter, sets up the
 * layout manager and divider, and submits each searchResults list to the adapter. Selecting a deal
 * navigates to it together with tracking. Bookmarking is allowed only when the view model's
 * isAnonymous is false.
 */
package io.welsabex.glamour.feature.deals.deals_search

import androidx.lifecycle.observe
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import de.lanvevio.android.R
import io.welsabex.glamour.AppNavigation
import io.welsabex.glamour.analytics.AppTracker
import io.welsabex.glamour.base.BaseFragment
import io.welsabex.glamour.databinding.FragmentDealsSearchBinding
import io.welsabex.glamour.extensions.navigateWithAction
import io.welsabex.glamour.feature.comments.ui.SignInRequiredDialog
import io.welsabex.glamour.feature.deals.deals_tab.deals.DealsCallback
import io.welsabex.glamour.feature.deals.vm.DealViewItem
import io.welsabex.glamour.feature.shared.directions.TrackedDirection
import io.welsabex.glamour.feature.shared.viewBinding
import io.welsabex.glamour.legacy.navigation.addNavigateUp
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class DealsSearchFragment : BaseFragment(
    R.layout.fragment_deals_search
) {

    override val binding: FragmentDealsSearchBinding by viewBinding(FragmentDealsSearchBinding::bind)

    override val viewModel: DealsSearchViewModel by viewModel()

    /**
     * Assigned in setupRecyclerView before the adapter is built, which is what makes the later
     * non-null assertion hold.
     */
    private var itemListener: DealsCallback? = null

    private val appTracker: AppTracker by inject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.addNavigateUp(parentFragmentManager, R.drawable.ic_arrow_back_black_24dp)

        setupRecyclerView()
    }

    @Suppress("LongMethod")
    private fun setupRecyclerView() {
        itemListener = object : DealsCallback {
            override fun onDealSelected(item: DealViewItem.DealViewModel) {
                navigateWithAction(
                    TrackedDirection(AppNavigation.actionToDeal(item.id)) {
                        appTracker.trackOpenDeal(item.id)
                    },
                )
            }

            // While isAnonymous has no value yet, the let block is skipped and the tap has no
            // effect.
            override fun onDealBookmarked(item: DealViewItem.DealViewModel) {
                // The current sign-in state is read once per tap. When sign-in is required, a
                // dialog is shown and the favorite is left unchanged.
                viewModel.isAnonymous.value?.let { signInRequired ->
                    if (signInRequired) {
                        SignInRequiredDialog.newInstance(R.string.sign_in_required_favorites_intro)
                            .show(childFragmentManager, "signInPopUp")
                    } else {
                        // The toggle is tracked before the view model receives the deal id.
                        viewModel.trackDealToggle(item)
                        viewModel.onDealSelected(item.id)
                    }
                }
            }
        }

        val adapter = DealsSearchAdapter(
            itemListener!!,
            layoutInflater,
        )

        binding.content.dealsRecyclerView.apply {
            // A new layout manager and divider are created each time the view is created, because
            // the RecyclerView is new each time.
            layoutManager = LinearLayoutManager(requireContext())
            this.adapter = adapter
            addItemDecoration(
                DealsSearchDivider(
                    requireContext(),
                ),
            )
        }

        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so a
        // recreated view does not get duplicate observers pushing lists into an old adapter.
        viewModel.searchResults.observe(viewLifecycleOwner, Observer {
            adapter.submitList(it)
        })
    }
}
