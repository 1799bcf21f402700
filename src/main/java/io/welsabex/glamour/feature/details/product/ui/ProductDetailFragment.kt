package io.welsabex.glamour.feature.details.product.ui

import android.os.Bundle
import android.view.View
import androidx.lifecycle.observe
import androidx.navigation.fragment.navArgs
import de.lanvevio.android.R
import io.welsabex.glamour.analytics.AppTracker
import io.welsabex.glamour.feature.comments.ui.SignInRequiredDialog
import io.welsabex.glamour.feature.details.product.vm.ProductDetailsViewModel as ProductDetailViewModel
import io.welsabex.glamour.feature.details.shared.ui.BaseDetailFragment
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class ProductDetailFragment : BaseDetailFragment<ProductDetailViewModel>() {
    private val args: ProductDetailFragmentArgs
            by navArgs()
    /**
     * The view model is built with the navigation id, so the arguments must be present when
     * viewModel is first read.
     */
    override val viewModel: ProductDetailViewModel
            by viewModel {
            parametersOf(args.id)
            }
    private val appTracker: AppTracker by inject()


    /**
     * Runs on every view teardown, including when the fragment moves to the back stack.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        viewModel.refresh3()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // report the page title to the app tracker
        viewModel.pageTitle.observe(viewLifecycleOwner) {
            it?.let { pageTitle ->
                appTracker.navigateToProduct(pageTitle)
            }
        }

        // on each event, either prompt for sign-in or pass the product id to the view model
        viewModel.navigationEvents2.observe(viewLifecycleOwner) {
            // Each event is handled once and reads the current sign-in state, so no observers pile up.
            it.getContentIfNotHandled() ?: return@observe
            val signInRequired = viewModel.isLoggedIn.value ?: return@observe
            if (signInRequired) {
                SignInRequiredDialog.newInstance(R.string.sign_in_required_favorites_intro)
                    .show(childFragmentManager, "SIGN_IN_POPUP")
            } else {
                with(viewModel) {
                    // The id passed on comes from the navigation arguments, not from the event
                    // value.
                    changeProduct(args.id)
                }
            }
        }
    }
}
