/*
 * Holds the article screen's single navigation argument, a required non-null id, and rebuilds it
 * from a Bundle.
 */
package io.welsabex.glamour.feature.article.ui

import android.os.Bundle
import androidx.navigation.NavArgs

public data class ArticleFragmentArgs(
  public val id: String
) : NavArgs {
  public companion object {
    @JvmStatic
    @JvmName("fromBundle")
    public fun fromBundle(bundle: Bundle): ArticleFragmentArgs {
      bundle.classLoader = ArticleFragmentArgs::class.java.classLoader
      val __id : String?
      if (bundle.containsKey("id")) {
        __id = bundle.getString("id")
        if (__id == null) {
          throw IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
      }
      return ArticleFragmentArgs(__id)
    }
  }
}
