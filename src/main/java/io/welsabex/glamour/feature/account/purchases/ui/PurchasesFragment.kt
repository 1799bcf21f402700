/*
 * Shows the user's purchases in a divided vertical list under a toolbar with an up arrow.
 * onViewCreated sets up the list and collects the view model's purchases flow while the view is
 * started, handing each emission to the adapter. Taps go to openPurchase, and the navigation
 * observer turns the view model's navigation events into navigation actions. Each resume reports
 * the bought-products screen to the tracker.
 */
package io.welsabex.glamour.feature.account.purchases.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.observe
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import de.lanvevio.android.R
import io.welsabex.glamour.analytics.AppTracker
import io.welsabex.glamour.base.BaseFragment
import io.welsabex.glamour.databinding.FragmentPurchasesBinding
import io.welsabex.glamour.extensions.navigateWithAction
import io.welsabex.glamour.feature.account.purchases.vm.PurchasesViewModel
import io.welsabex.glamour.feature.shared.viewBinding
import io.welsabex.glamour.legacy.navigation.addNavigateUp
import kotlinx.coroutines.flow.collect
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class PurchasesFragment : BaseFragment(R.layout.fragment_purchases) {

	private var adapter: PurchasesAdapter? = null

	override val binding: FragmentPurchasesBinding by viewBinding(FragmentPurchasesBinding::bind)

	override val viewModel: PurchasesViewModel by viewModel()

	/**
	 * The tracker is resolved lazily, on first use in onResume.
	 */
	private val appTrackerLazy = inject<AppTracker>()
	private val appTracker get() = appTrackerLazy.value

	override fun onDestroyView() {
		super.onDestroyView()
	}

	override fun onResume() {
		super.onResume()
		appTracker.navigateToBoughtProducts()
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		binding.toolbar.addNavigateUp(
			fm = parentFragmentManager,
			icon = R.drawable.ic_arrow_back_black_24dp
		)
		binding.recyclerView.apply {
			setHasFixedSize(true)
			addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL).apply {
				// If the drawable can't be loaded, the decoration keeps its default divider.
				ResourcesCompat.getDrawable(resources, R.drawable.shape_padded_item_decoration, null)?.let {
					setDrawable(it)
				}
			})
			layoutManager = LinearLayoutManager(context)
		}
		// The adapter is created here but attached to the list only when the first purchases
		// arrive.
		adapter = PurchasesAdapter(
			inflater = LayoutInflater.from(context),
			clickCallback = {
				viewModel.openPurchase(it)
			})

		// The collection is cancelled when the fragment's view lifecycle ends.
		viewLifecycleOwner.lifecycleScope.launchWhenStarted {
			viewModel.purchases.collect { items ->
				binding.recyclerView.apply {
					this@PurchasesFragment.adapter?.let {
						// Inside apply, adapter is the RecyclerView's own property, while the
						// fragment's field is reached through the label. This check attaches the
						// adapter once, and later emissions only submit new lists.
						if (adapter == null) {
							// initialize the adapter if it wasn't set yet.
							adapter = it
						}
						it.submitList(items)
					}
				}
			}
		}

		//start the navigation action
		viewModel.navigation.observe(viewLifecycleOwner) {
			// Navigation happens only when the event still has unhandled content.
			it.getContentIfNotHandled()?.let { action ->
				navigateWithAction(action)
			}
		}
	}

}
