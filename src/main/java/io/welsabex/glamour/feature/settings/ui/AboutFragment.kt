/*
 * Shows an info page chosen by the navigation arguments in a web view and acts on the view model's
 * one-shot events. The view model is built with args.viewType. Its navigation events go to
 * navigateWithAction and its mail events to intents.sendMail. The web view is paused and resumed
 * along with the fragment, and each resume sends a tracking call.
 */
package io.welsabex.glamour.feature.settings.ui

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import de.lanvevio.android.R
import io.welsabex.glamour.analytics.AppTracker
import io.welsabex.glamour.base.BaseFragment
import io.welsabex.glamour.databinding.FragmentAboutBinding
import io.welsabex.glamour.extensions.navigateWithAction
import io.welsabex.glamour.feature.settings.vm.InfoViewModel
import io.welsabex.glamour.feature.shared.Intents
import io.welsabex.glamour.feature.shared.viewBinding
import io.welsabex.glamour.legacy.navigation.addNavigateUp
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class AboutFragment :
    BaseFragment(R.layout.fragment_about) {

    /**
     * The args delegate is declared below but resolved lazily, so it is ready when Koin builds the
     * view model on first access.
     */
    override val viewModel: InfoViewModel by viewModel { parametersOf(args.viewType) }
    override val binding by viewBinding(FragmentAboutBinding::bind)

    private val args: AboutFragmentArgs by navArgs()
    private val intents: Intents by inject()
    private val appTracker: AppTracker by inject()

    override fun onPause() {
        super.onPause()
        // WebView.onPause stops extra processing such as animations while the fragment is not in
        // the foreground.
        binding.webView.onPause()
    }

    override fun onResume() {
        super.onResume()
        appTracker.navigateToImpressum()
        binding.webView.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            toolbar.addNavigateUp(
                parentFragmentManager,
                icon = R.drawable.ic_arrow_back_black_24dp,
                navigateToHome = args.openCard
            )
        }

        // getContentIfNotHandled yields a value only when the event has not been handled yet, so
        // the let block is skipped otherwise.
        viewModel.navigationEvents.observe(viewLifecycleOwner, Observer { event ->
            event.getContentIfNotHandled()?.let { navigateWithAction(it) }
        })

        viewModel.mailEvents.observe(viewLifecycleOwner, Observer { event ->
            event.getContentIfNotHandled()?.let { intents.sendMail(it, requireContext()) }
        })
    }
}
