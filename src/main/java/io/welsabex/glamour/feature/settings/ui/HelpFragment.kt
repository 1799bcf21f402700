/*
 * Shows the help page and sends link taps in its title text to a view model built for the FAQ
 * type. Taps go to handleUrl, and the view model answers through navigation events that are turned
 * into navigation once each. Opening the view sends one tracking call and each resume sends
 * another.
 */
package io.welsabex.glamour.feature.settings.ui

import android.os.Bundle
import android.view.View
import androidx.lifecycle.observe
import de.lanvevio.android.R
import io.welsabex.glamour.analytics.AppTracker
import io.welsabex.glamour.base.BaseFragment
import io.welsabex.glamour.databinding.FragmentHelpBinding
import io.welsabex.glamour.extensions.navigateWithAction
import io.welsabex.glamour.feature.settings.vm.InfoViewModel
import io.welsabex.glamour.feature.shared.viewBinding
import io.welsabex.glamour.legacy.navigation.addNavigateUp
import io.welsabex.glamour.widgets.HighlightLinkMovementMethod
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

class HelpFragment :
    BaseFragment(R.layout.fragment_help) {

    /**
     * Obtained with inject rather than the viewModel delegate used in AboutFragment, and the view
     * type is always FAQ.
     */
    override val viewModel: InfoViewModel by inject { parametersOf(AboutViewType.FAQ) }
    override val binding by viewBinding(FragmentHelpBinding::bind)
    private val appTracker: AppTracker by inject()

    override fun onResume() {
        super.onResume()
        appTracker.navigateToFaq()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            toolbar.addNavigateUp(
                parentFragmentManager,
                icon = R.drawable.ic_arrow_back_black_24dp
            )
            appTracker.trackOpenFaq()
            // Each link tap in titleText hands its url to handleUrl.
            HighlightLinkMovementMethod.createForTextViewsNoLinkify(titleText)
                .setClickListenerLambda { _, url ->
                    this@HelpFragment.viewModel.handleUrl(url)
                }

            // The label this@HelpFragment makes viewModel resolve to the fragment's property, not
            // to a member of the binding used as the receiver.
            this@HelpFragment.viewModel.navigationEvents.observe(viewLifecycleOwner) { event ->
                event.getContentIfNotHandled()?.let { navigateWithAction(it) }
            }
            executePendingBindings()
        }
    }
}
