/*
 * Navigation arguments for the voucher dialog, read from a Bundle in which the "code" string is
 * optional and becomes null when the key is absent.
 */
package io.welsabex.glamour.feature.voucher.ui

import android.os.Bundle
import androidx.navigation.NavArgs

data class VoucherDialogFragmentArgs(
  val `code`: String? = null
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): VoucherDialogFragmentArgs {
      bundle.classLoader = VoucherDialogFragmentArgs::class.java.classLoader
      val __code : String?
      if (bundle.containsKey("code")) {
        __code = bundle.getString("code")
      } else {
        __code = null
      }
      return VoucherDialogFragmentArgs(__code)
    }
  }
}
