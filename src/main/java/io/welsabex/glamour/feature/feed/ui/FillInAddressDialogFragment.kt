/*
 * Shows a data-bound dialog whose view model exposes two click streams. The layout is inflated in
 * onCreateView, and it receives the view lifecycle owner and the view model only in onViewCreated.
 * The first stream simply dismisses the dialog. The second navigates to the address action with
 * argument true and the FillInAddressTracking value, and leaves the dialog open.
 */
package io.welsabex.glamour.feature.feed.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import io.welsabex.glamour.AppNavigation
import io.welsabex.glamour.databinding.DialogFillInAddressBinding
import io.welsabex.glamour.feature.feed.vm.ClickableViewModel as FillInAddressDialogViewModel
import io.welsabex.glamour.feature.shared.directions.NO_TRACKING as FillInAddressTracking
import io.welsabex.glamour.feature.shared.directions.TrackedDirection
import io.welsabex.glamour.feature.shared.ui.AppDialogFragment
import io.welsabex.glamour.extensions.navigateWithAction
import io.welsabex.glamour.legacy.core.rx.subscribeObservable
import org.koin.androidx.viewmodel.ext.android.viewModel

class FillInAddressDialogFragment : AppDialogFragment() {
    private val viewModel by viewModel<FillInAddressDialogViewModel>()
    private var binding: DialogFillInAddressBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DialogFillInAddressBinding.inflate(inflater, container, false).apply {
            executePendingBindings()
        }
        // binding was assigned just above, so the non-null assertion cannot throw here.
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding?.lifecycleOwner = viewLifecycleOwner
        binding?.viewModel = viewModel

        viewModel.firstClicks.subscribeObservable(viewLifecycleOwner) { dismiss() }
        viewModel.secondClicks.subscribeObservable(viewLifecycleOwner) {
            // The two nulls are passed as they are to TrackedDirection, next to the tracking
            // value.
            navigateWithAction(TrackedDirection(AppNavigation.actionToAddress(true), null, null, track = FillInAddressTracking))
        }
    }
}
