/*
 * Rebuilds the privacy-change dialog's navigation arguments from a Bundle, requiring both a long
 * "privacyChangedDate" and a boolean "termsMode".
 */
package io.welsabex.glamour.feature.account.profile.ui

import android.os.Bundle
import androidx.navigation.NavArgs

data class PrivacyChangedDialogFragmentArgs(
    val privacyChangedDate: Long,
    val termsMode: Boolean
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PrivacyChangedDialogFragmentArgs {
            bundle.classLoader = PrivacyChangedDialogFragmentArgs::class.java.classLoader
            val __privacyChangedDate : Long
            // Presence is checked first because getLong returns 0 for a missing key, which would
            // look like a real value; each missing key throws IllegalArgumentException before any
            // object is built.
            if (bundle.containsKey("privacyChangedDate")) {
                __privacyChangedDate = bundle.getLong("privacyChangedDate")
            } else {
                throw IllegalArgumentException("Required argument \"privacyChangedDate\" is missing and does not have an android:defaultValue")
            }
            val __termsMode : Boolean
            // A bundle missing both keys reports the date first.
            if (bundle.containsKey("termsMode")) {
                __termsMode = bundle.getBoolean("termsMode")
            } else {
                throw IllegalArgumentException("Required argument \"termsMode\" is missing and does not have an android:defaultValue")
            }
            return PrivacyChangedDialogFragmentArgs(__privacyChangedDate, __termsMode)
        }
    }
}
