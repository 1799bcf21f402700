/*
 * Rebuilds the pager screen's navigation arguments from a Bundle, requiring a non-null "id"
 * string.
 */
package io.welsabex.glamour.feature.zodiac.ui

import android.os.Bundle
import androidx.navigation.NavArgs

data class ZodiacPagerFragmentArgs(val id: String) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ZodiacPagerFragmentArgs {
            // The class loader is set before any read so that values the bundle unpacks resolve
            // against this app's classes.
            bundle.classLoader = ZodiacPagerFragmentArgs::class.java.classLoader
            val __id : String?
            if (bundle.containsKey("id")) {
                __id = bundle.getString("id")
                // A key that is present but holds null is rejected separately from a missing key,
                // and each case has its own message.
                if (__id == null) {
                    throw IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
            }
            return ZodiacPagerFragmentArgs(__id)
        }
    }
}
