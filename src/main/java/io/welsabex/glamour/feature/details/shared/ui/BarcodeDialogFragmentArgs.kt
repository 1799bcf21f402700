/*
 * Holds the barcode dialog's two navigation arguments and rebuilds them from a Bundle, rejecting
 * any bundle that lacks either key.
 */
package io.welsabex.glamour.feature.details.shared.ui

import android.os.Bundle
import androidx.navigation.NavArgs

data class BarcodeDialogFragmentArgs(
  val title: String?,
  val code: String
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): BarcodeDialogFragmentArgs {
      // Makes the bundle use this class's class loader before any value is read from it.
      bundle.classLoader = BarcodeDialogFragmentArgs::class.java.classLoader
      val __title : String?
      if (bundle.containsKey("title")) {
        // A key that is present but null is accepted here, because title is nullable.
        __title = bundle.getString("title")
      } else {
        throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
      }
      val __code : String?
      if (bundle.containsKey("code")) {
        __code = bundle.getString("code")
        // Unlike title, code must be present and also non-null.
        if (__code == null) {
          throw IllegalArgumentException("Argument \"code\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"code\" is missing and does not have an android:defaultValue")
      }
      return BarcodeDialogFragmentArgs(title = __title, code = __code)
    }
  }
}
