/*
 * Shows the privacy text and an analytics opt-in switch, backed by an InfoViewModel created for
 * AboutViewType.PRIVACY. Link taps in the text go to the view model's handleUrl, and the view
 * model answers through navigationEvents, which the fragment turns into navigation actions. The
 * switch reads and writes the tracking flag on AppTracker directly, with no view model in between.
 */
package io.welsabex.glamour.feature.settings.ui

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import de.lanvevio.android.R
import io.welsabex.glamour.analytics.AppTracker
import io.welsabex.glamour.base.BaseFragment
import io.welsabex.glamour.databinding.FragmentPrivacyBinding
import io.welsabex.glamour.extensions.navigateWithAction
import io.welsabex.glamour.feature.settings.vm.InfoViewModel
import io.welsabex.glamour.feature.shared.viewBinding
import io.welsabex.glamour.legacy.navigation.addNavigateUp
import io.welsabex.glamour.widgets.HighlightLinkMovementMethod
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

internal class PrivacyFragment :
    BaseFragment(R.layout.fragment_privacy) {
    /**
     * Koin passes AboutViewType.PRIVACY to the InfoViewModel, so this instance serves the privacy
     * content.
     */
    override val viewModel: InfoViewModel by viewModel { parametersOf(AboutViewType.PRIVACY) }
    override val binding by viewBinding(FragmentPrivacyBinding::bind)
    private val appTracker: AppTracker by inject()

    override fun onResume() {
        super.onResume()
        // Reported on every resume, so coming back from a pushed screen or from the background
        // counts as another visit.
        appTracker.navigateToPrivacyPolicy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.addNavigateUp(parentFragmentManager, R.drawable.ic_arrow_back_black_24dp)

        HighlightLinkMovementMethod.createForTextViewsNoLinkify(binding.text)
            .setClickListenerLambda { _, url -> viewModel.handleUrl(url) }

        binding.executePendingBindings()
        // The switch state is restored before the listener is attached, so setting it here does
        // not call setTrackingEnabled.
        binding.analytics.isChecked = appTracker.isTrackingEnabled()
        binding.analytics.setOnCheckedChangeListener { _, isChecked ->
            appTracker.setTrackingEnabled(requireContext(), isChecked)
        }

        // Each navigation event is consumed only once
        viewModel.navigationEvents.observe(viewLifecycleOwner, Observer { event ->
            event.getContentIfNotHandled()?.let { navigateWithAction(it) }
        })
    }
}
