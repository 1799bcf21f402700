/*
 * Rebuilds the crop screen's navigation arguments from a Bundle; fromBundle demands a non-null
 * string under "path" and throws IllegalArgumentException otherwise.
 */
package io.welsabex.glamour.feature.account.profile.ui

import android.os.Bundle
import androidx.navigation.NavArgs

data class CropImageFragmentArgs(
    val path: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CropImageFragmentArgs {
            // Set before reading so any parcelled values in the bundle unmarshal with this class's
            // loader.
            bundle.classLoader = CropImageFragmentArgs::class.java.classLoader
            val __path : String?
            if (bundle.containsKey("path")) {
                __path = bundle.getString("path")
                // A key that is present but holds null fails just like a missing key, so the
                // returned object always has a path.
                if (__path == null) {
                    throw IllegalArgumentException("Argument \"path\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"path\" is missing and does not have an android:defaultValue")
            }
            return CropImageFragmentArgs(__path)
        }
    }
}
