/*
 * Holds the single navigation flag isAddressMandatory and rebuilds it from a Bundle, where a
 * missing key gives false, the same as the constructor default.
 */
package io.welsabex.glamour.feature.account.editprofile.ui

import android.os.Bundle
import androidx.navigation.NavArgs

data class EditProfileFragmentArgs(
  val isAddressMandatory: Boolean = false
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): EditProfileFragmentArgs {
      // Points the bundle at this class's class loader before any value is read from it.
      bundle.classLoader = EditProfileFragmentArgs::class.java.classLoader
      val __isAddressMandatory : Boolean
      if (bundle.containsKey("isAddressMandatory")) {
        __isAddressMandatory = bundle.getBoolean("isAddressMandatory")
      } else {
        __isAddressMandatory = false
      }
      return EditProfileFragmentArgs(__isAddressMandatory)
    }
  }
}
