/*
 * Holds the optional sign-in token passed as a navigation argument and rebuilds it from an
 * argument Bundle.
 */
package io.welsabex.glamour.feature.auth.signin.ui

import android.os.Bundle
import androidx.navigation.NavArgs

data class SignInFragmentArgs(
        val token: String? = null
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SignInFragmentArgs {
            // Lets the bundle unparcel its values with the app's class loader.
            bundle.classLoader = SignInFragmentArgs::class.java.classLoader
            val __token : String?
            if (bundle.containsKey("token")) {
                __token = bundle.getString("token")
            } else {
                __token = null
            }
            return SignInFragmentArgs(__token)
        }
    }
}
