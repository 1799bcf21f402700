/*
 * Reads the required url navigation argument from a Bundle. A missing key or a null value both
 * throw IllegalArgumentException, so a built NoticeFragmentArgs always holds a non-null url. There
 * is no toBundle here.
 */
package io.welsabex.glamour.feature.feed.ui

import android.os.Bundle
import androidx.navigation.NavArgs

data class NoticeFragmentArgs(
  val url: String
) : NavArgs {

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): NoticeFragmentArgs {
      bundle.classLoader = NoticeFragmentArgs::class.java.classLoader
      val __url : String?
      if (bundle.containsKey("url")) {
        __url = bundle.getString("url")
        if (__url == null) {
          throw IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue")
      }
      return NoticeFragmentArgs(__url)
    }
  }
}
