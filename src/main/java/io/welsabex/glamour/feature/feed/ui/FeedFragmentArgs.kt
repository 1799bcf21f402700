/*
 * Carries one navigation flag, scrollToScratchCard, and converts it to and from a Bundle under
 * that same key. An absent key reads as false, matching the constructor default, so
 * fromBundle(FeedFragmentArgs().toBundle()) gives back an equal object.
 */
package io.welsabex.glamour.feature.feed.ui

import android.os.Bundle
import androidx.navigation.NavArgs

data class FeedFragmentArgs(
  val scrollToScratchCard: Boolean = false
) : NavArgs {
  @Suppress("CAST_NULL_TO_NON_NULL_TYPE")
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("scrollToScratchCard", this.scrollToScratchCard)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): FeedFragmentArgs {
      bundle.classLoader = FeedFragmentArgs::class.java.classLoader
      val __scrollToScratchCard : Boolean
      if (bundle.containsKey("scrollToScratchCard")) {
        __scrollToScratchCard = bundle.getBoolean("scrollToScratchCard")
      } else {
        __scrollToScratchCard = false
      }
      return FeedFragmentArgs(__scrollToScratchCard)
    }
  }
}
