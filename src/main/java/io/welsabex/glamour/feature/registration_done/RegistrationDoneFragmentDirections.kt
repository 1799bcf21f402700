/*
 * Builds the NavDirections that lead away from the registration-done screen. Both home routes pass
 * their default target (ACCOUNT or FEED) and popUpTo 0 to RegistrationDirections. The
 * permission-details route uses a private action class that packs three flags into a Bundle under
 * its action id. The private constructor leaves the companion functions as the only way in.
 */
package io.welsabex.glamour.feature.registration_done

import android.os.Bundle
import androidx.navigation.NavDirections
import de.lanvevio.android.R
import io.welsabex.glamour.RegistrationDirections
import io.welsabex.glamour.feature.home.ui.HomeChildViewType

class RegistrationDoneFragmentDirections private constructor() {
    /**
     * Only showPermissionDetails creates this class, so callers see it only as NavDirections.
     */
    private class ShowPermissionDetailsAction(
        val loyaltyOptIn: Boolean = false,
        val spamOptIn: Boolean = false,
        val commentOptIn: Boolean = false,
    ) : NavDirections {
        override fun getActionId(): Int = R.id.showPermissionDetails

        override fun getArguments(): Bundle {
            // All three flags are written, defaults included, so the destination always finds the
            // keys loyaltyOptIn, spamOptIn and commentOptIn.
            val result = Bundle()
            result.putBoolean("loyaltyOptIn", this.loyaltyOptIn)
            result.putBoolean("spamOptIn", this.spamOptIn)
            result.putBoolean("commentOptIn", this.commentOptIn)
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ShowPermissionDetailsAction) return false
            if (loyaltyOptIn != other.loyaltyOptIn) return false
            if (spamOptIn != other.spamOptIn) return false
            if (commentOptIn != other.commentOptIn) return false
            return true
        }

        override fun hashCode(): Int {
            // Hashing uses the same base-31 scheme as the args class, for example (false, true,
            // true) gives 0, then 1, then 32.
            var result = if (loyaltyOptIn) 1 else 0
            result = 31 * result + (if (spamOptIn) 1 else 0)
            result = 31 * result + (if (commentOptIn) 1 else 0)
            return result
        }

        override fun toString(): String {
            return "ShowPermissionDetails(" +
                    "loyaltyOptIn=" + loyaltyOptIn +
                    ", spamOptIn=" + spamOptIn +
                    ", commentOptIn=" + commentOptIn +
                    ")"
        }
    }

    companion object {
        /**
         * With no arguments this gives the ACCOUNT target and popUpTo 0, which is how the view
         * model calls it.
         */
        fun navigateToHomeChild(target: HomeChildViewType = HomeChildViewType.ACCOUNT,
                popUpTo: Int = 0): NavDirections = RegistrationDirections.navigateToHomeChild(target, popUpTo)

        fun navigateToHomeChildFeed(target: HomeChildViewType = HomeChildViewType.FEED,
                popUpTo: Int = 0): NavDirections = RegistrationDirections.navigateToHomeChildFeed(target, popUpTo)

        /**
         * The view model calls this with no arguments, so every flag in the bundle is false.
         */
        fun showPermissionDetails(
            loyaltyOptIn: Boolean = false,
            spamOptIn: Boolean = false,
            commentOptIn: Boolean = false
        ): NavDirections = ShowPermissionDetailsAction(loyaltyOptIn, spamOptIn, commentOptIn)
    }
}
