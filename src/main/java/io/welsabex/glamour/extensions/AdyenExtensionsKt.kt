/*
 * Turns an Adyen drop-in result into UI and tracking: cancellation and errors do nothing, a
 * finished payment with a non-empty result text becomes an error dialog, and an empty one counts
 * as a successful purchase.
 */
package io.welsabex.glamour.extensions

import androidx.fragment.app.Fragment
import com.adyen.checkout.dropin.DropInResult
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import de.lanvevio.android.R
import io.welsabex.glamour.analytics.GlamourAnalyticsTracker

fun Fragment.handleAdyenResult(dropInResult: DropInResult, appTracker: GlamourAnalyticsTracker, emptyResultAction: (() -> Unit)?): Boolean {
    when (dropInResult) {
        is DropInResult.CancelledByUser -> { }
        is DropInResult.Error -> {}
        is DropInResult.Finished -> {
            // A non-empty result text is treated as the failure message and shown verbatim.
            if (dropInResult.result.isNotEmpty()) {
                MaterialAlertDialogBuilder(requireContext())
                    .setTitle(R.string.adyen_payment_error_title)
                    .setMessage(dropInResult.result)
                    .setPositiveButton(R.string.all_ok, DismissListener)
                    .create().show()
            } else {
                appTracker.trackBoughtShoppingCard()
                emptyResultAction?.invoke()
            }
        }
    }
    // Returns true whatever the result type.
    return true
}
