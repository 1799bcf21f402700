/*
 * Reads the scratch card dialog's one required argument, dialogInfo, from a navigation Bundle.
 */
package io.welsabex.glamour.feature.feed.ui

import android.os.Bundle
import androidx.navigation.NavArgs

/** The id of the scratch card's contest the dialog shows. */
data class ScratchCardDialogFragmentArgs(
  val dialogInfo: String
) : NavArgs {

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ScratchCardDialogFragmentArgs {
      bundle.classLoader = ScratchCardDialogFragmentArgs::class.java.classLoader
      // A missing or null value throws IllegalArgumentException instead of building args without a
      // contest id.
      val __dialogInfo = bundle.getString("dialogInfo")
        ?: throw IllegalArgumentException("Required argument \"dialogInfo\" is missing or null")
      return ScratchCardDialogFragmentArgs(__dialogInfo)
    }
  }
}
