/*
 * Passes the popup's GeneralDialog through a Bundle as a Serializable. toBundle and fromBundle
 * both use the key "dialog".
 */
package io.welsabex.glamour.feature.general_popup

import android.os.Bundle
import androidx.navigation.NavArgs
import io.welsabex.glamour.feature.general_popup.data.GeneralDialog

data class GeneralPopUpFragmentArgs(val dialog: GeneralDialog) : NavArgs {
    fun toBundle(): Bundle = Bundle().apply { putSerializable("dialog", dialog) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): GeneralPopUpFragmentArgs {
            bundle.classLoader = GeneralPopUpFragmentArgs::class.java.classLoader
            // The safe cast turns both a missing entry and a value of another type into the
            // IllegalArgumentException.
            return GeneralPopUpFragmentArgs(bundle.getSerializable("dialog") as? GeneralDialog
                ?: throw IllegalArgumentException("Required argument \"dialog\" is missing or null."))
        }
    }
}
