/*
 * Hosts a web page whose URL arrives as a navigation argument, and routes link clicks, back-stack
 * pops, navigation and purchases through its view model. onViewCreated loads the page, registers
 * the fragment as the link callback and ties three view-model streams to the view lifecycle. Each
 * purchase pairs the emitted item with the current config before it reaches the billing
 * interactor. The web view's pause and resume follow the fragment's own.
 */
package io.welsabex.glamour.feature.feed.ui

import androidx.lifecycle.observe
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.lifecycle.lifecycleScope
import de.lanvevio.android.R
import io.welsabex.glamour.analytics.AppTracker
import io.welsabex.glamour.base.BaseFragment
import io.welsabex.glamour.databinding.FragmentNoticeBinding
import io.welsabex.glamour.extensions.navigateWithAction
import io.welsabex.glamour.feature.billing.PurchaseFlowProvider as BillingInteractor
import io.welsabex.glamour.feature.feed.vm.PurchaseViewModel as NoticeViewModel
import io.welsabex.glamour.feature.shared.Result
import io.welsabex.glamour.feature.shared.viewBinding
import io.welsabex.glamour.interactor.GetConfigInteractor
import io.welsabex.glamour.legacy.core.rx.subscribeObservable
import io.welsabex.glamour.widgets.CallbackWebView
import kotlinx.coroutines.flow.collect
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class NoticeFragment : BaseFragment(R.layout.fragment_notice), CallbackWebView.LinkClickCallback {
    override val viewModel: NoticeViewModel by viewModel()
    override val binding: FragmentNoticeBinding by viewBinding(FragmentNoticeBinding::bind)
    private val billingInteractor: BillingInteractor by inject()
    private val configInteractor: GetConfigInteractor by inject()
    private val appTracker by inject<AppTracker>()
    private val args: NoticeFragmentArgs by navArgs()

    override fun onPause() {
        super.onPause()
        binding.webView.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.webView.onResume()
        // Runs on every resume, including returns from other screens, not only the first display.
        appTracker.navigateToSplash()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.webView.loadUrl(args.url)
        binding.webView.linkClickCallback = this

        binding.executePendingBindings()

        viewModel.getUnitEvents().observe(viewLifecycleOwner) {
            // The event's content is not used; only whether it is non-null decides the pop.
            if (it.getContentIfNotHandled() != null) findNavController().popBackStack()
        }
        viewModel.navigation.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { navigateWithAction(it) }
        }
        // A new coroutine is launched for each emitted purchasable item.
        viewModel.purchaseResults.subscribeObservable(viewLifecycleOwner) { purchasableItem ->
            lifecycleScope.launchWhenStarted {
                // Every Success emission of the config flow calls observePurchase again with the
                // same item, while any other result is skipped.
                configInteractor.configFlow().collect { config ->
                    if (config is Result.Success) {
                        billingInteractor.observePurchase(purchasableItem, config.data.shouldUseFallbackPayment)
                    }
                }
            }
        }
    }

    override fun onLinkClick(url: String): Boolean {
        // The Boolean from handleUrl goes back to the web view unchanged.
        return viewModel.handleUrl(url)
    }
}
