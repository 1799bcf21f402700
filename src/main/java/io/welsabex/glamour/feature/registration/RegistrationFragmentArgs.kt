/*
 * Holds the screen's three boolean navigation arguments and rebuilds them from a Bundle.
 * fromBundle reads each key on its own, using false for skipSignUp and newsLetterChecked when
 * their key is absent, while continueToFeed is required.
 */
package io.welsabex.glamour.feature.registration

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * These defaults match the ones fromBundle applies, so both ways of building the arguments agree.
 */
data class RegistrationFragmentArgs(
    val skipSignUp: Boolean = false,
    val continueToFeed: Boolean,
    val newsLetterChecked: Boolean = false
) : NavArgs {


    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RegistrationFragmentArgs {
            bundle.setClassLoader(RegistrationFragmentArgs::class.java.classLoader)
            val __skipSignUp : Boolean
            if (bundle.containsKey("skipSignUp")) {
                __skipSignUp = bundle.getBoolean("skipSignUp")
            } else {
                __skipSignUp = false
            }
            val __continueToFeed : Boolean
            if (bundle.containsKey("continueToFeed")) {
                __continueToFeed = bundle.getBoolean("continueToFeed")
            } else {
                // For example, a bundle holding only skipSignUp=true fails here, while one holding
                // only continueToFeed=true gives (false, true, false).
                throw IllegalArgumentException("Required argument \"continueToFeed\" is missing and does not have an android:defaultValue")
            }
            val __newsLetterChecked : Boolean
            if (bundle.containsKey("newsLetterChecked")) {
                __newsLetterChecked = bundle.getBoolean("newsLetterChecked")
            } else {
                __newsLetterChecked = false
            }
            return RegistrationFragmentArgs(__skipSignUp, __continueToFeed, __newsLetterChecked)
        }
    }
}
