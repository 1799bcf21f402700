/*
 * Builds the navigation directions used by the registration flow: a plain action to sign-in, an
 * action that carries data to the registration details screen, and a pass-through to the
 * graph-level flags direction. showRegistrationDetails wraps its arguments in a private data
 * class, and that class packs them into a Bundle only when the navigation component calls
 * getArguments.
 */
package io.welsabex.glamour.feature.registration

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.facebook.AccessToken
import de.lanvevio.android.R
import io.welsabex.glamour.NavGraphDirections
import java.io.Serializable

class RegistrationDirections {
    companion object {
        fun goToSignIn(): NavDirections {
            return ActionOnlyNavDirections(R.id.goToSignIn)
        }

        /**
         * newsLetterChecked defaults to false, so callers that omit it open the details screen
         * with the newsletter unchecked.
         */
        fun showRegistrationDetails(
            email: String,
            name: String,
            nick: String?,
            facebookAccessToken: AccessToken?,
            googleAccessToken: String?,
            continueToFeed: Boolean,
            newsLetterChecked: Boolean = false
        ): NavDirections {
            return ShowRegistrationDetails(
                email,
                name,
                nick,
                facebookAccessToken,
                googleAccessToken,
                continueToFeed,
                newsLetterChecked
            )
        }

        fun showDirectionsWithFlags(
            skipSignUp: Boolean,
            continueToFeed: Boolean,
            newsLetterChecked: Boolean
        ): NavDirections {
            // Delegates to the graph-level direction, so this one needs no local action id or
            // argument packing.
            return NavGraphDirections.showDirectionsWithFlags(skipSignUp, continueToFeed, newsLetterChecked)
        }
    }

    /**
     * As a data class, two instances are equal only when all seven fields match, including the
     * Facebook token.
     */
    private data class ShowRegistrationDetails(
        val email: String,
        val name: String,
        val nick: String?,
        val facebookAccessToken: AccessToken?,
        val googleAccessToken: String?,
        val continueToFeed: Boolean,
        val newsLetterChecked: Boolean
    ) : NavDirections {
        override fun getActionId() = R.id.showRegistrationDetails

        override fun getArguments(): Bundle {
                val result = Bundle()
                // Each value is stored under a key equal to its property name, and a null nick is
                // stored as null rather than left out.
                result.putString("email", this.email)
                result.putString("name", this.name)
                result.putString("nick", this.nick)
                // A runtime type check picks the Bundle method that stores the Facebook token, and
                // a null token is still put under its key through the nullable cast. If
                // AccessToken implemented neither interface, every call would throw, even when the
                // token is null.
                if (Parcelable::class.java.isAssignableFrom(AccessToken::class.java)) {
                    result.putParcelable("facebookAccessToken", this.facebookAccessToken as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(AccessToken::class.java)) {
                    result.putSerializable("facebookAccessToken", this.facebookAccessToken as Serializable?)
                } else {
                    throw UnsupportedOperationException(
                        AccessToken::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                result.putString("googleAccessToken", this.googleAccessToken)
                // Booleans are stored as primitives, so both flags are always present in the
                // Bundle.
                result.putBoolean("continueToFeed", this.continueToFeed)
                result.putBoolean("newsLetterChecked", this.newsLetterChecked)
                return result
            }
    }
}
