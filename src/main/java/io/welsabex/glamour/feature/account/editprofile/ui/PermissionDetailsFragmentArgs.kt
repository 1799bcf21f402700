/*
 * Holds the three opt-in flags for the permission details screen and reads them back from a Bundle
 * under the keys that EditProfileFragmentDirections writes. Each key is checked on its own, so a
 * missing flag becomes false and the others keep their stored values.
 */
package io.welsabex.glamour.feature.account.editprofile.ui

import android.os.Bundle
import androidx.navigation.NavArgs

data class PermissionDetailsFragmentArgs(
  val loyaltyOptIn: Boolean = false,
  val spamOptIn: Boolean = false,
  val commentOptIn: Boolean = false
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): PermissionDetailsFragmentArgs {
      // Sets this class's class loader on the bundle before any key is looked up.
      bundle.classLoader = PermissionDetailsFragmentArgs::class.java.classLoader
      val __loyaltyOptIn : Boolean
      if (bundle.containsKey("loyaltyOptIn")) {
        __loyaltyOptIn = bundle.getBoolean("loyaltyOptIn")
      } else {
        __loyaltyOptIn = false
      }
      val __spamOptIn : Boolean
      if (bundle.containsKey("spamOptIn")) {
        __spamOptIn = bundle.getBoolean("spamOptIn")
      } else {
        __spamOptIn = false
      }
      val __commentOptIn : Boolean
      if (bundle.containsKey("commentOptIn")) {
        __commentOptIn = bundle.getBoolean("commentOptIn")
      } else {
        __commentOptIn = false
      }
      // Values are passed in constructor order: loyalty, spam, comment.
      return PermissionDetailsFragmentArgs(__loyaltyOptIn, __spamOptIn, __commentOptIn)
    }
  }
}
