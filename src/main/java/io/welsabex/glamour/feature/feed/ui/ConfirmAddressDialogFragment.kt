/*
 * Dialog that binds the view model to its layout and reacts to the model's three click streams.
 * The tertiary stream dismisses the dialog. The secondary stream pages through the pager, which
 * has auto-scroll off, and sets loading on the last page. The primary stream navigates to address
 * editing. All subscriptions are tied to the view lifecycle owner.
 */
package io.welsabex.glamour.feature.feed.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import io.welsabex.glamour.AppNavigation
import io.welsabex.glamour.ViewIds
import io.welsabex.glamour.databinding.DialogConfirmAddressBinding
import io.welsabex.glamour.extensions.navigateWithAction
import io.welsabex.glamour.feature.feed.vm.ConfirmAddressViewModel as ConfirmAddressDialogViewModel
import io.welsabex.glamour.feature.shared.directions.TrackedDirection
import io.welsabex.glamour.feature.shared.ui.AppDialogFragment
import io.welsabex.glamour.legacy.core.rx.subscribeObservable
import io.welsabex.glamour.widgets.recyclerview.AutoScrollPagerRecyclerView
import org.koin.androidx.viewmodel.ext.android.viewModel

class ConfirmAddressDialogFragment : AppDialogFragment() {
    private val viewModel: ConfirmAddressDialogViewModel by viewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val dataBinding = DialogConfirmAddressBinding.inflate(inflater, container, false)
        // The layout's LiveData bindings need an owner to observe with, and this ties them to the
        // view rather than the fragment.
        dataBinding.lifecycleOwner = viewLifecycleOwner
        dataBinding.feedViewModel = viewModel
        return dataBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val viewPager: AutoScrollPagerRecyclerView = requireView().findViewById<AutoScrollPagerRecyclerView>(ViewIds.viewPager)!!
        // Pages change only on secondary clicks, not on a timer.
        viewPager.enableAutoScroll = false

        viewModel.tertiaryClicks.subscribeObservable(viewLifecycleOwner) {
            dismiss()
        }

        viewModel.secondaryClicks.subscribeObservable(viewLifecycleOwner) {
            viewPager.apply {
                // Advance to the next page; on the last page switch to loading
                if (selectedItem < (adapter?.itemCount ?: 0) - 1) {
                    // With 3 items, a selectedItem of 0 or 1 scrolls on. At 2, or with no adapter,
                    // where the limit is -1, loading is set instead.
                    scrollToNext(true)
                } else {
                    viewModel.loading.value = true
                }
            }
        }

        viewModel.primaryClicks.subscribeObservable(viewLifecycleOwner) {
            navigateWithAction(TrackedDirection(AppNavigation.actionEditAddress()) {})
        }
    }
}
