/*
 * Dialog offering to continue without loyalty points or to cancel. Accepting records a tracking
 * event, dismisses, then calls onAgeErrorConfirmed on the parent fragment only if it implements
 * OnAgeErrorListener; cancelling just dismisses. AppTracker is injected lazily and also told about
 * the screen on each resume.
 */
package io.welsabex.glamour.feature.shared

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import io.welsabex.glamour.analytics.AppTracker
import io.welsabex.glamour.databinding.DialogLoyaltyErrorAgeBinding
import io.welsabex.glamour.feature.shared.ui.AppDialogFragment
import org.koin.android.ext.android.inject

class LoyaltyAgeErrorDialog : AppDialogFragment() {

    private val appTracker: AppTracker by inject()

    interface OnAgeErrorListener {
        fun onAgeErrorConfirmed()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DialogLoyaltyErrorAgeBinding.inflate(inflater, container, false)
        binding.acceptButton.setOnClickListener {
            appTracker.trackTappedContinueWithoutGlamPoints()
            dismiss()
            (parentFragment as? OnAgeErrorListener)?.onAgeErrorConfirmed()
        }
        binding.cancelButton.setOnClickListener {
            dismiss()
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to the dialog reports the screen again.
        appTracker.navigateToTooYoung()
    }
}
