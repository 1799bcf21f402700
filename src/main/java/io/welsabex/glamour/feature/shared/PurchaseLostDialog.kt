/*
 * Shows a dialog with two buttons. Each button records an analytics event, closes the dialog and
 * tells the parent fragment which button was pressed.
 */
package io.welsabex.glamour.feature.shared

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import io.welsabex.glamour.analytics.AppTracker
import io.welsabex.glamour.databinding.DialogPurchaseLostBinding
import io.welsabex.glamour.feature.shared.ui.AppDialogFragment
import org.koin.android.ext.android.inject

class PurchaseLostDialog : AppDialogFragment() {

    private val appTracker: AppTracker by inject()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DialogPurchaseLostBinding.inflate(inflater, container, false)
        // The dismiss button maps to onPrimaryClicked and the confirm button to
        // onSecondaryClicked. If the parent fragment is absent or does not implement
        // PurchaseLostListener, a click only tracks the event and closes the dialog.
        binding.dismissButton.setOnClickListener {
            appTracker.trackDismissPurchaseLost()
            dismiss()
            (parentFragment as? PurchaseLostListener)?.onPrimaryClicked()
        }
        binding.confirmButton.setOnClickListener {
            appTracker.trackConfirmPurchaseLost()
            dismiss()
            (parentFragment as? PurchaseLostListener)?.onSecondaryClicked()
        }

        return binding.root
    }

    /**
     * Implemented by the hosting parent fragment to react to the user's choice.
     */
    interface PurchaseLostListener {

        fun onPrimaryClicked()
        fun onSecondaryClicked()
    }

}
