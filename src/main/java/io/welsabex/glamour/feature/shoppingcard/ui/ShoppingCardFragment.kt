/*
 * Shows the shopping card as a full-height bottom sheet and links its layout to
 * ShoppingCardViewModel. The view model's navigation, message and purchase-lost signals become, in
 * turn, a navigation action that closes the sheet, an info dialog, or a PurchaseLostDialog.
 * Drop-in payment results from the activity-wide MainActivityViewModel go to handleAdyenResult.
 * The fragment also acts as the PurchaseLostDialog listener, so that dialog's two buttons lead
 * back into this view model.
 */
package io.welsabex.glamour.feature.shoppingcard.ui

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.observe
import kotlinx.coroutines.flow.collect
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import de.lanvevio.android.R
import io.welsabex.glamour.analytics.AppTracker
import io.welsabex.glamour.databinding.FragmentShoppingCardBinding
import io.welsabex.glamour.extensions.handleAdyenResult
import io.welsabex.glamour.extensions.navigateWithAction
import io.welsabex.glamour.feature.main.ui.MainActivityViewModel
import io.welsabex.glamour.feature.shared.MessageDialog
import io.welsabex.glamour.feature.shared.PurchaseLostDialog
import io.welsabex.glamour.feature.shoppingcard.vm.ShoppingCardViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class ShoppingCardFragment : BottomSheetDialogFragment(), PurchaseLostDialog.PurchaseLostListener {

    private val vm: ShoppingCardViewModel by viewModel()
    private val sharedMainVM: MainActivityViewModel by activityViewModels()
    private val appTracker: AppTracker by inject()

    /**
     * On the PurchaseLostDialog, the primary button sends the user to support.
     */
    override fun onPrimaryClicked() {
        vm.openSupport()
    }

    /**
     * The secondary button starts the purchase again.
     */
    override fun onSecondaryClicked() {
        vm.startPurchase()
    }

    // Stretches the sheet to full height and opens it expanded
    private fun configureBottomSheet(bottomSheetDialog: BottomSheetDialog) {
        (bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet) as? FrameLayout)?.let { bottomSheet ->
            val behavior = BottomSheetBehavior.from(bottomSheet)
            // The height is set on the existing params and then assigned back, because assigning
            // layoutParams makes the sheet re-measure at full height.
            val layoutParams = bottomSheet.layoutParams
            layoutParams?.height = ViewGroup.LayoutParams.MATCH_PARENT
            bottomSheet.layoutParams = layoutParams
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.isFitToContents = true
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The sheet is set up only when the dialog is shown; if no FrameLayout with that id is
        // found, the safe cast yields null and the sheet keeps its default size.
        dialog.setOnShowListener {
            configureBottomSheet(it as BottomSheetDialog)
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val binding = FragmentShoppingCardBinding.inflate(inflater, container, false)
        binding.closeButton.setOnClickListener {
            // This call lets the sheet close even after state has been saved, where a plain
            // dismiss would throw.
            dismissAllowingStateLoss()
        }
        binding.cardViewModel = vm
        binding.lifecycleOwner = viewLifecycleOwner

        vm.cardState.observe(viewLifecycleOwner) {
            // A null state is skipped, so the pager keeps showing the last state it had.
            if (it != null) binding.pagerState = it
        }

        vm.navigation.observe(viewLifecycleOwner) {
            it.getContentIfNotHandled()?.let { action ->
                navigateWithAction(action)
                // The sheet is dismissed after navigating so it does not stay on top of the new
                // screen.
                dismiss()
            }
        }

        vm.message.observe(viewLifecycleOwner) {
            it.getContentIfNotHandled()?.let {
                MessageDialog.newInstance(R.string.shopping_card_info)
                    .show(childFragmentManager, "shopping_card_info")
            }
        }

        // Collection runs on the fragment's lifecycle and pauses while it is not resumed; only
        // true values open the dialog.
        lifecycleScope.launchWhenResumed {
            vm.purchaseLost.collect {
                if (it) PurchaseLostDialog().show(childFragmentManager, "purchaseLost")
            }
        }

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to the sheet is tracked again.
        appTracker.navigateToCards()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        lifecycleScope.launchWhenCreated {
            // When the drop-in result is empty, the user is refreshed.
            sharedMainVM.dropInFlow.collect { dropInState ->
                handleAdyenResult(
                    dropInResult = dropInState,
                    appTracker = appTracker,
                    emptyResultAction = { vm.refreshUser() }
                )
            }
        }
    }
}
