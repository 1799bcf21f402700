/*
 * Builds the screen's navigation arguments from a Bundle. The "id" key must be present and
 * non-null, or fromBundle throws IllegalArgumentException.
 */
package io.welsabex.glamour.feature.details.deal.ui

import android.os.Bundle
import androidx.navigation.NavArgs

data class DealDetailFragmentArgs(
  val id: String
) : NavArgs {

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): DealDetailFragmentArgs {
      bundle.setClassLoader(DealDetailFragmentArgs::class.java.classLoader)
      val __id : String?
      if (bundle.containsKey("id")) {
        __id = bundle.getString("id")
        // A present key holding null gets its own message, separate from a missing key.
        if (__id == null) {
          throw IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
      }
      return DealDetailFragmentArgs(__id)
    }
  }
}
