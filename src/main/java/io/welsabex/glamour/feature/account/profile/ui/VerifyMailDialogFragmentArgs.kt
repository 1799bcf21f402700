/*
 * Carries the verify-mail dialog's navigation argument and rebuilds it from a Bundle, defaulting
 * to Full when the key is absent.
 */
package io.welsabex.glamour.feature.account.profile.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import io.welsabex.glamour.feature.account.profile.vm.VerifyMailDialogFlowType
import java.io.Serializable

data class VerifyMailDialogFragmentArgs(val flowTypeVerifyMail: VerifyMailDialogFlowType = VerifyMailDialogFlowType.Full) :
    NavArgs {

    @Suppress("UNCHECKED_CAST")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): VerifyMailDialogFragmentArgs {
            // The class loader is set so the stored enum value can be resolved when read back from
            // the Bundle.
            bundle.classLoader = VerifyMailDialogFragmentArgs::class.java.classLoader
            val __flowTypeVerifyMail: VerifyMailDialogFlowType?
            if (bundle.containsKey("flowTypeVerifyMail")) {
                if (Parcelable::class.java.isAssignableFrom(VerifyMailDialogFlowType::class.java) ||
                    Serializable::class.java.isAssignableFrom(VerifyMailDialogFlowType::class.java)
                ) {
                    // The raw Bundle value is cast directly, so a value of another type fails here
                    // with a ClassCastException.
                    __flowTypeVerifyMail =
                        bundle["flowTypeVerifyMail"] as VerifyMailDialogFlowType?
                } else {
                    throw UnsupportedOperationException(
                        VerifyMailDialogFlowType::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // A key that is present with a null value is rejected instead of falling back to
                // Full; only a missing key gets the default.
                if (__flowTypeVerifyMail == null) {
                    throw IllegalArgumentException(
                        "Argument \"flowTypeVerifyMail\" is marked as non-null but was passed a null value."
                    )
                }
            } else {
                __flowTypeVerifyMail = VerifyMailDialogFlowType.Full
            }
            return VerifyMailDialogFragmentArgs(__flowTypeVerifyMail)
        }
    }
}
