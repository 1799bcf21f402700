/*
 * Rebuilds the permissions screen's arguments from a Bundle, and all three are optional. Each key
 * is read only if it is present, and otherwise falls back to the same default as the constructor:
 * null for the calling card id and title, false for skipSignUp.
 */
package io.welsabex.glamour.feature.auth.signup.ui

import android.os.Bundle
import androidx.navigation.NavArgs

data class SignUpPermissionsFragmentArgs(
    val callingCardId: String? = null,
    val callingCardTitle: String? = null,
    val skipSignUp: Boolean = false
): NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SignUpPermissionsFragmentArgs {
            bundle.classLoader = SignUpPermissionsFragmentArgs::class.java.classLoader

            // containsKey tells an absent key from one stored with null, but both end up as null
            // here.
            val __callingCardId : String?
            if (bundle.containsKey("callingCardId")) {
                __callingCardId = bundle.getString("callingCardId")
            } else {
                __callingCardId = null
            }

            val __callingCardTitle : String?
            if (bundle.containsKey("callingCardTitle")) {
                __callingCardTitle = bundle.getString("callingCardTitle")
            } else {
                __callingCardTitle = null
            }

            val __skipSignUp : Boolean
            // For a missing key the default is false, which is also what getBoolean gives for an
            // absent key.
            if (bundle.containsKey("skipSignUp")) {
                __skipSignUp = bundle.getBoolean("skipSignUp")
            } else {
                __skipSignUp = false
            }

            // The positional order must match the constructor: id, then title, then skipSignUp.
            return SignUpPermissionsFragmentArgs(__callingCardId, __callingCardTitle, __skipSignUp)
        }
    }
}
