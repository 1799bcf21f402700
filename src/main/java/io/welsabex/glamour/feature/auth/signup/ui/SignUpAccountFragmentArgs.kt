/*
 * Rebuilds the account screen's arguments from a Bundle by reading the SignUpRequest stored under
 * "request" by SignUpAccountDirections. The argument has no fallback, so each of these throws
 * instead of giving a default: a missing key, a null value, or a request type that is neither
 * Parcelable nor Serializable.
 */
package io.welsabex.glamour.feature.auth.signup.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import io.welsabex.glamour.feature.auth.signup.vm.SignUpRequest
import java.io.Serializable

data class SignUpAccountFragmentArgs(
    val request: SignUpRequest
): NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SignUpAccountFragmentArgs {
            // Set before reading so that the SignUpRequest class can be loaded when the stored
            // value is unparcelled.
            bundle.classLoader = SignUpAccountFragmentArgs::class.java.classLoader

            val __request : SignUpRequest?
            if (bundle.containsKey("request")) {
                if (Parcelable::class.java.isAssignableFrom(SignUpRequest::class.java) ||
                    Serializable::class.java.isAssignableFrom(SignUpRequest::class.java)) {
                    // bundle.get returns an untyped value. The cast to a nullable type lets a
                    // stored null through to the explicit check below.
                    __request = bundle.get("request") as SignUpRequest?
                } else {
                    throw UnsupportedOperationException(SignUpRequest::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected just like a missing key, which
                // keeps request non-null.
                if (__request == null) {
                    throw IllegalArgumentException("Argument \"request\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"request\" is missing and does not have an android:defaultValue")
            }

            return SignUpAccountFragmentArgs(__request)
        }
    }
}
