/*
 * Supplies navigation directions for the registration flow. Finishing registration yields a
 * direction that carries three booleans in a Bundle. The two home-child helpers only forward to
 * AppNavigation and differ solely in picking its homeChild or homeChildTab builder.
 */
package io.welsabex.glamour

import android.os.Bundle
import androidx.navigation.NavDirections
import de.lanvevio.android.R
import io.welsabex.glamour.feature.home.ui.HomeChildViewType

class RegistrationDirections {
    companion object {

        fun registrationDone(
            loyaltyOptIn: Boolean,
            newsletterOptIn: Boolean,
            continueToFeed: Boolean
        ): NavDirections = ShowRegistrationDone(loyaltyOptIn, newsletterOptIn, continueToFeed)

        /**
         * Target and index are passed through unchanged.
         */
        fun navigateToHomeChild(target: HomeChildViewType, index: Int): NavDirections {
            return AppNavigation.homeChild(target, index)
        }

        fun navigateToHomeChildFeed(target: HomeChildViewType, index: Int): NavDirections {
            return AppNavigation.homeChildTab(target, index)
        }
    }

    /**
     * Each getArguments call returns a fresh Bundle; for example registrationDone(true, false,
     * true) gives action showRegistrationDone with loyaltyOptIn=true, newsletterOptIn=false and
     * continueToFeed=true.
     */
    private data class ShowRegistrationDone(
        val loyaltyOptIn: Boolean,
        val newsletterOptIn: Boolean,
        val continueToFeed: Boolean
    ) : NavDirections {
        override fun getActionId(): Int = R.id.showRegistrationDone

        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putBoolean("loyaltyOptIn", loyaltyOptIn)
            result.putBoolean("newsletterOptIn", newsletterOptIn)
            result.putBoolean("continueToFeed", continueToFeed)
            return result
        }
    }
}
