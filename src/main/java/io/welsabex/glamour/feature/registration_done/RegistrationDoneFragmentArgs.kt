/*
 * Holds this fragment's navigation arguments as three Booleans and rebuilds them from a Bundle.
 * fromBundle reads loyaltyOptIn and newsletterOptIn with a fallback of false when their keys are
 * absent. continueToFeed is required, and fromBundle throws if it is missing. equals, hashCode and
 * toString give the args value semantics over the three flags.
 */
package io.welsabex.glamour.feature.registration_done

import android.os.Bundle
import androidx.navigation.NavArgs

class RegistrationDoneFragmentArgs(
    val loyaltyOptIn: Boolean,
    val newsletterOptIn: Boolean,
    val continueToFeed: Boolean
) : NavArgs {
    @Suppress("CanBeVal", "UNCHECKED_CAST")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RegistrationDoneFragmentArgs {
            bundle.classLoader = RegistrationDoneFragmentArgs::class.java.classLoader
            val __loyaltyOptIn : Boolean
            // The containsKey check tells an absent key from a stored false. Here both cases end
            // up as false.
            if (bundle.containsKey("loyaltyOptIn")) {
                __loyaltyOptIn = bundle.getBoolean("loyaltyOptIn")
            } else {
                __loyaltyOptIn = false
            }
            val __newsletterOptIn : Boolean
            if (bundle.containsKey("newsletterOptIn")) {
                __newsletterOptIn = bundle.getBoolean("newsletterOptIn")
            } else {
                __newsletterOptIn = false
            }
            val __continueToFeed : Boolean
            if (bundle.containsKey("continueToFeed")) {
                __continueToFeed = bundle.getBoolean("continueToFeed")
            } else {
              // A navigation that leaves out continueToFeed fails here, at argument parsing,
              // instead of picking a home route by default.
              throw IllegalArgumentException("Required argument \"continueToFeed\" is missing and does not have an android:defaultValue")
            }
            return RegistrationDoneFragmentArgs(__loyaltyOptIn, __newsletterOptIn, __continueToFeed)
        }
    }
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RegistrationDoneFragmentArgs) return false
        if (loyaltyOptIn != other.loyaltyOptIn) return false
        if (newsletterOptIn != other.newsletterOptIn) return false
        if (continueToFeed != other.continueToFeed) return false
        return true
    }
    override fun hashCode(): Int {
        // The hash is built as a base-31 combination of the flags, for example (true, false,
        // true): 1, then 31*1+0=31, then 31*31+1=962.
        var result = if (loyaltyOptIn) 1 else 0
        result = 31 * result + (if (newsletterOptIn) 1 else 0)
        result = 31 * result + (if (continueToFeed) 1 else 0)
        return result
    }
    override fun toString() : String {
       return "RegistrationDoneFragmentArgs(" +
                "loyaltyOptIn=" + loyaltyOptIn + ", " +
                "newsletterOptIn=" + newsletterOptIn + ", " +
                "continueToFeed=" + continueToFeed +
                ")"
    }
}
