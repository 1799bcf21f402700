/*
 * Shows a tracking explanation as a bottom sheet that opens fully expanded and cannot be closed by
 * back press, outside tap or swipe. The view binds TrackingExplanationViewModel and collects its
 * consentState: true opens the consent screen, whose callbacks save consent and update the view
 * model, and false closes the sheet.
 */
package io.welsabex.glamour.feature.consent.explanation.ui

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import de.lanvevio.android.R
import io.welsabex.glamour.analytics.AppTracker
import io.welsabex.glamour.databinding.FragmentTrackingExplanationBinding
import io.welsabex.glamour.feature.consent.explanation.vm.TrackingExplanationViewModel
import io.welsabex.glamour.feature.consent.onetrust.showOTConsentScreen
import kotlinx.coroutines.flow.collect
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class TrackingExplanationFragment : BottomSheetDialogFragment() {

    private val vm: TrackingExplanationViewModel by viewModel()
    private val appTracker: AppTracker by inject()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return object : BottomSheetDialog(requireContext(), theme) {
            // Back presses are ignored so the sheet cannot be dismissed this way
            override fun onBackPressed() {

            }
        }.apply {
            // With isHideable false, swiping the sheet down cannot hide it.
            behavior.isHideable = false
            // Nor can it be closed by a tap on the dimmed area around it.
            setCanceledOnTouchOutside(false)
            // Expansion runs on each show, once the dialog content, including the
            // design_bottom_sheet container, is in place.
            setOnShowListener { expandBottomSheet(it as BottomSheetDialog) }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentTrackingExplanationBinding.inflate(inflater, container, false)
        binding.setViewModel(vm)
        // The view lifecycle owner lets the binding observe the view model's LiveData only while
        // the view exists.
        binding.lifecycleOwner = viewLifecycleOwner
        // Collection is on the fragment's lifecycleScope. It pauses below STARTED and is cancelled
        // when the fragment is destroyed, not when the view is.
        lifecycleScope.launchWhenStarted {
            vm.consentState.collect {
                if (it) {
                    showOTConsentScreen(
                        appTracker = appTracker,
                        onLocationConsent = vm::persistConsent,
                        onOtStatusChange = vm::setConsentGivenState,
                        onDismiss = {
                            dismissAllowingStateLoss()
                        })
                } else {
                    // dismissAllowingStateLoss does not throw if the instance state has already
                    // been saved.
                    dismissAllowingStateLoss()
                }
            }
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    override fun onResume() {
        super.onResume()
        appTracker.navigateToTracking()
    }

    // Expands the sheet to full height and skips the collapsed state
    private fun expandBottomSheet(bottomSheetDialog: BottomSheetDialog) {
        (bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet) as? FrameLayout)?.let { sheet ->
            val behaviour = BottomSheetBehavior.from(sheet)
            sheet.layoutParams?.height = ViewGroup.LayoutParams.MATCH_PARENT
            // Reassigning the same params object requests a new layout, so the MATCH_PARENT height
            // takes effect.
            sheet.layoutParams = sheet.layoutParams
            behaviour.state = BottomSheetBehavior.STATE_EXPANDED
            behaviour.skipCollapsed = true
        }
    }
}
