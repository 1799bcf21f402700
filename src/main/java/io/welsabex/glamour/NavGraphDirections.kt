/*
 * Each function forwards to AppNavigation unchanged. showDirectionsWithFlags passes its three
 * flags to showNewSignUp by name, so their order here need not match that function's parameters.
 */
package io.welsabex.glamour

import androidx.navigation.NavDirections

/** Global actions of nav_graph_main under the names some callers use. */
class NavGraphDirections private constructor() {
    companion object {
        fun showArticle(articleID: String): NavDirections = AppNavigation.showArticle(articleID)

        fun showDirectionsWithFlags(skipSignUp: Boolean, continueToFeed: Boolean, newsLetterChecked: Boolean): NavDirections =
            AppNavigation.showNewSignUp(skipSignUp = skipSignUp, continueToFeed = continueToFeed, newsLetterChecked = newsLetterChecked)
    }
}
