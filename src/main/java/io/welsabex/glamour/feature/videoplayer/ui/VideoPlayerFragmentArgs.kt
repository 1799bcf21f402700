/*
 * Holds the single required navigation argument for VideoPlayerFragment and rebuilds it from a
 * Bundle, rejecting a missing or null "url".
 */
package io.welsabex.glamour.feature.videoplayer.ui

import android.os.Bundle
import androidx.navigation.NavArgs

internal data class VideoPlayerFragmentArgs(
        val url: String
        ) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): VideoPlayerFragmentArgs {
      // Sets the class loader before any read so the bundle can unparcel its contents.
      bundle.setClassLoader(VideoPlayerFragmentArgs::class.java.classLoader)
      val __url : String?
      if (bundle.containsKey("url")) {
        __url = bundle.getString("url")
        // getString also returns null when the key holds a non-string value, so that case fails
        // here too.
        if (__url == null) {
          throw IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue")
      }
      return VideoPlayerFragmentArgs(__url)
    }
  }
}
