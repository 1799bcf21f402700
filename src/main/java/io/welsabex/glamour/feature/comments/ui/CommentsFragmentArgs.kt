/*
 * Passes the comments screen's arguments through a Bundle. toBundle writes the three values and
 * fromBundle reads them back, so both must use the same keys.
 */
package io.welsabex.glamour.feature.comments.ui

import android.os.Bundle
import androidx.navigation.NavArgs

data class CommentsFragmentArgs(
    val articleSlug: String,
    val commentId: String? = null,
    val isRealtime: Boolean = false
) : NavArgs {
    fun toBundle(): Bundle = Bundle().apply {
        putString("articleSlug", articleSlug)
        putString("commentId", commentId)
        putBoolean("isRealtime", isRealtime)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CommentsFragmentArgs {
            bundle.classLoader = CommentsFragmentArgs::class.java.classLoader
            // Only articleSlug is required, and a missing or null value throws. commentId may stay
            // null, and isRealtime falls back to false.
            val articleSlug = bundle.getString("articleSlug")
                ?: throw IllegalArgumentException("Required argument \"articleSlug\" is missing or null.")
            return CommentsFragmentArgs(articleSlug, bundle.getString("commentId"), bundle.getBoolean("isRealtime", false))
        }
    }
}
