/*
 * Builds NavDirections for the top-level actions of the main graph. Most are plain
 * ActionOnlyNavDirections with no arguments, while the deals tab goes through a private data class
 * that packs its tab index into a Bundle.
 */
package io.welsabex.glamour

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import de.lanvevio.android.R

class MainDirections {
    companion object {
        fun showDealsTab(tab: Int = 0): NavDirections = ShowDealsTab(tab)
        fun showFeed(): NavDirections = ActionOnlyNavDirections(R.id.showFeed)
        fun showProfile(): NavDirections = ActionOnlyNavDirections(R.id.showProfile)
        fun showShoppingCardOld(): NavDirections = ActionOnlyNavDirections(R.id.showShoppingCardOld)
        fun showTrackingExplanation(): NavDirections = ActionOnlyNavDirections(R.id.showTrackingExplanation)
    }

    /**
     * getArguments builds a new Bundle on each call; for example showDealsTab(2) gives action
     * showDealsTab with the argument tab=2.
     */
    private data class ShowDealsTab(val tab: Int = 0) : NavDirections {
        override fun getActionId(): Int = R.id.showDealsTab

        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putInt("tab", tab)
            return result
        }
    }
}
