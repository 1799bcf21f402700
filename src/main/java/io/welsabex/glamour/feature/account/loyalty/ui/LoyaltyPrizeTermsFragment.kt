/*
 * Displays the terms for one prize in a WebView. The prize id comes from the navigation arguments
 * and is passed to the view model as its Koin constructor parameter. The layout binds to that view
 * model, and its navigation events are forwarded to NavigationHelper for the lifetime of the view.
 * The fragment's own callbacks drive the WebView's pause, resume and destroy calls.
 */
package io.welsabex.glamour.feature.account.loyalty.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import de.lanvevio.android.R
import io.welsabex.glamour.databinding.FragmentLoyaltyPrizeTermsBinding
import io.welsabex.glamour.feature.account.loyalty.vm.PrizeTermsViewModel
import io.welsabex.glamour.legacy.core.rx.subscribeTo
import io.welsabex.glamour.legacy.navigation.ToolbarNavigation
import io.welsabex.glamour.navigation.NavigationHelper
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class LoyaltyPrizeTermsFragment : Fragment() {

    private val args: LoyaltyPrizeTermsFragmentArgs by navArgs()
    /**
     * The parameter lambda runs only when the view model is first created, so prizeId must be
     * present in the fragment arguments by then.
     */
    val viewModel by viewModel<PrizeTermsViewModel> { parametersOf(args.prizeId) }
    private var binding: FragmentLoyaltyPrizeTermsBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val result = FragmentLoyaltyPrizeTermsBinding.inflate(inflater, container, false)
        binding = result

        ToolbarNavigation.setup(result.toolbar, parentFragmentManager, R.drawable.ic_arrow_back_black_24dp)

        return result.root
    }

    // the WebView follows the fragment's view lifecycle
    override fun onDestroyView() {
        super.onDestroyView()
        // The WebView is destroyed before the binding reference is dropped. While no view exists,
        // the null-safe calls in onPause and onResume do nothing.
        binding?.webView?.destroy()
        binding = null
    }

    override fun onPause() {
        super.onPause()
        binding?.webView?.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding?.webView?.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        binding?.apply {
            lifecycleOwner = viewLifecycleOwner
            viewModel = this@LoyaltyPrizeTermsFragment.viewModel
            // Forces the bound values onto the views immediately rather than on the next frame.
            executePendingBindings()
        }

        viewModel.navigationEvents().subscribeTo(viewLifecycleOwner) {
            NavigationHelper.navigate(this, it)
        }
    }

}
