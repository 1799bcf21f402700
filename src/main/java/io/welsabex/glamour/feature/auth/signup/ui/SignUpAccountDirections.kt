/*
 * Builds the navigation action that opens the account step of sign-up, carrying a SignUpRequest
 * under the "request" key. The companion factory is the only way to create a ShowAccount, because
 * both the outer constructor and the data class are private. SignUpAccountFragmentArgs.fromBundle
 * reads the same key back on the receiving screen.
 */
package io.welsabex.glamour.feature.auth.signup.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import de.lanvevio.android.R
import io.welsabex.glamour.feature.auth.signup.vm.SignUpRequest
import java.io.Serializable

class SignUpAccountDirections private constructor() {
    companion object {
        @JvmStatic
        fun actionShowAccount(
            request: SignUpRequest
        ): NavDirections = ShowAccount(request)
    }

    private data class ShowAccount(
        val request: SignUpRequest
    ) : NavDirections {
        override fun getActionId(): Int = R.id.showAccount

        @Suppress("CheckResult")
        override fun getArguments(): Bundle {
            val result = Bundle()
            // Parcelable is checked first, so a request type that implements both interfaces is
            // stored as Parcelable. The check is on the declared class, so every call takes the
            // same branch.
            if (Parcelable::class.java.isAssignableFrom(SignUpRequest::class.java)) {
                result.putParcelable("request", this.request as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(SignUpRequest::class.java)) {
                result.putSerializable("request", this.request as Serializable)
            } else {
                // Reached only if SignUpRequest implements neither interface, so the failure shows
                // up when navigation asks for the arguments rather than at compile time.
                throw UnsupportedOperationException(SignUpRequest::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
    }
}
