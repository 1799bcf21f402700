/*
 * Base screen for detail views that inflates a data-bound layout and wires a view model, supplied
 * by the subclass, to a vertical list, a horizontal pager and a bottom bar. Coupons feed the list
 * adapter, teasers feed the pager, bottomAction toggles the bottom bar, and loading changes the
 * list's bottom padding. Purchase events first wait for a successful config result and then go to
 * billing. Navigation events go to the nav controller. The binding and both adapters exist only
 * from onCreateView to onDestroyView, and onViewCreated relies on the binding that onCreateView
 * set.
 */
package io.welsabex.glamour.feature.details.shared.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.observe
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import de.lanvevio.android.R
import io.welsabex.glamour.databinding.FragmentDetailBinding
import io.welsabex.glamour.extensions.navigateWithAction
import io.welsabex.glamour.feature.billing.PurchaseFlowProvider as BillingInteractor
import io.welsabex.glamour.feature.details.shared.vm.DetailViewModel
import io.welsabex.glamour.feature.details.shared.vm.DetailsViewModel2
import io.welsabex.glamour.feature.shared.Result
import io.welsabex.glamour.feature.shared.ui.PagerPageAdapter
import io.welsabex.glamour.interactor.GetConfigInteractor
import io.welsabex.glamour.legacy.core.rx.subscribeObservable
import io.welsabex.glamour.legacy.navigation.NavigationTarget
import io.welsabex.glamour.legacy.navigation.addNavigateUp
import io.welsabex.glamour.repository.billing.PurchasableItem
import kotlinx.coroutines.flow.collect
import org.koin.android.ext.android.inject
import kotlin.math.roundToInt

abstract class BaseDetailFragment<T : DetailsViewModel2>() : Fragment() {

    private var binding: FragmentDetailBinding? = null

    private var clickAdapter: PagerPageAdapter? = null
    private var detailAdapter: DetailAdapter? = null

    abstract val viewModel: T
    /**
     * Reads the subclass's abstract viewModel on every access rather than caching it.
     */
    private val viewModel11: T get() = viewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate<FragmentDetailBinding>(inflater, R.layout.fragment_detail, container, false).also {
            val toolbar = it.toolbar
            toolbar.addNavigateUp(parentFragmentManager, R.drawable.ic_arrow_back_in_circle)
            it.backButton.setOnClickListener {
                toolbar.findNavController().navigateUp()
            }
            toolbar.inflateMenu(R.menu.menu_deal_detail)

        }
        // Non-null here because it was assigned just above.
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the adapters before the binding and adapter fields are dropped, so a recreated
        // view starts with no adapter and gets a fresh one attached.
        binding?.rcv?.adapter = null
        binding?.pagerRecyclerView?.adapter = null
        binding = null
        clickAdapter = null
        detailAdapter = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding?.apply {
            rcv.apply {
                setHasFixedSize(true)
                layoutManager = LinearLayoutManager(context)
                ResourcesCompat.getDrawable(resources, R.drawable.shape_padded_item_decoration, null)
                addItemDecoration(BottomPaddingDecoration(resources.getDimension(R.dimen.padding_large).toInt()))
            }


            pagerRecyclerView.enableAutoScroll = false

            // This viewModel is the layout's data-binding variable, set because the code runs
            // inside binding.apply.
            this.viewModel = viewModel11

            // Lets LiveData expressions in the layout follow the view lifecycle.
            lifecycleOwner = viewLifecycleOwner

            // List Adapter
            detailAdapter = DetailAdapter(LayoutInflater.from(context), viewModel11, viewModel11.nearestShops, viewLifecycleOwner, viewModel11.isOffline, viewModel11.isPremium, viewModel11.isLoggedIn)

            clickAdapter = PagerPageAdapter(LayoutInflater.from(context)) {
                viewModel11.onPagerItemClicked("", it)
            }

            actionButton.setOnClickListener {
                // Does nothing until bottomAction holds a value; its url is then passed to
                // isValid.
                viewModel11.bottomAction.value?.apply {
                    viewModel11.isValid(this.url)
                }
            }

            viewModel11.coupons.observe(viewLifecycleOwner) {
                rcv.apply {
                    detailAdapter?.also { listAdapter ->
                        if (adapter == null) {
                            adapter = listAdapter
                        }
                        // Bottom-action entries are left out of the list because the bottomAction
                        // observer shows that action in the bottom bar instead.
                        listAdapter.submitList(it.filterNot { it is DetailViewModel.BottomActionViewModel })
                    }
                }

            }

            viewModel11.bottomAction.observe(viewLifecycleOwner, Observer {
                it?.also {
                    // A non-null action shows the bar; null hides it.
                    bottomBar.performShow()
                } ?: kotlin.run {
                    bottomBar.performHide()
                }
            })

            viewModel11.loading.observe(viewLifecycleOwner, Observer {
                rcv.also { list ->
                    val size = resources.getDimension(if (it) R.dimen.list_bottom_padding else R.dimen.padding_large).roundToInt()
                    list.setPadding(list.paddingLeft, list.paddingTop, list.paddingRight, size)
                }
            })

            viewModel11.teasers.observe(viewLifecycleOwner) {
                pagerRecyclerView.apply {
                    clickAdapter?.apply {
                        // Items are set before the first attach, so the pager never shows an empty
                        // adapter once teasers arrive.
                        setItems(it)
                        if (adapter == null) {
                            adapter = this
                        }
                    }
                }
            }

            viewModel11.purchaseEvents.subscribeObservable(viewLifecycleOwner) { purchasableItem: PurchasableItem ->
                lifecycleScope.launchWhenStarted {
                    // For each purchase event, the config flow is collected and observePurchase is
                    // called on every Success emission; other results are ignored.
                    configInteractor.configFlow()
                        .collect { result ->
                            if (result is Result.Success) {
                                billingInteractor.observePurchase(
                                    purchasableItem,
                                    result.data.shouldUseFallbackPayment
                                )
                            }
                        }
                }
            }

            viewModel11.navigationEvents.subscribeObservable(
                viewLifecycleOwner
            ) { navigationTarget: NavigationTarget ->
                this@BaseDetailFragment.navigateWithAction(navigationTarget)
            }
        }

    }

    /**
     * Resolved lazily through Koin on first access, which happens only inside the purchase
     * handler.
     */
    private val billingInteractor: BillingInteractor by inject()
    private val configInteractor: GetConfigInteractor by inject()
}
