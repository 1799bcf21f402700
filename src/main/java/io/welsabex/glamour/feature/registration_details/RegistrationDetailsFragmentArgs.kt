/*
 * Holds the values passed to the registration details screen and rebuilds them from a Bundle.
 * fromBundle reads the keys in a fixed order and throws at the first required key that is absent.
 * Only newsLetterChecked may be missing, and it then falls back to false. The email and name
 * values must also be non-null, while nick and both tokens may be stored as null and are passed
 * through as null.
 */
package io.welsabex.glamour.feature.registration_details

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.facebook.AccessToken
import java.io.Serializable

data class RegistrationDetailsFragmentArgs(
        val email: String,
        val name: String,
        val nick: String?,
        val facebookAccessToken: AccessToken?,
        val googleAccessToken: String?,
        val continueToFeed: Boolean,
        val newsLetterChecked: Boolean = false
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): RegistrationDetailsFragmentArgs {
      // Set before any read so that the bundle can unparcel the AccessToken with a class loader
      // that knows its class.
      bundle.classLoader = RegistrationDetailsFragmentArgs::class.java.classLoader
      val __email : String?
      if (bundle.containsKey("email")) {
        __email = bundle.getString("email")
        // A key that is present but holds null is rejected only for non-null fields; for nick and
        // googleAccessToken a stored null is kept as is.
        if (__email == null) {
          throw IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"email\" is missing and does not have an android:defaultValue")
      }
      val __name : String?
      if (bundle.containsKey("name")) {
        __name = bundle.getString("name")
        if (__name == null) {
          throw IllegalArgumentException("Argument \"name\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"name\" is missing and does not have an android:defaultValue")
      }
      val __nick : String?
      if (bundle.containsKey("nick")) {
        __nick = bundle.getString("nick")
      } else {
        throw IllegalArgumentException("Required argument \"nick\" is missing and does not have an android:defaultValue")
      }
      val __facebookAccessToken : AccessToken?
      if (bundle.containsKey("facebookAccessToken")) {
        // The check looks at the AccessToken class itself, so it gives the same result on every
        // call; when it passes, the stored value is cast, and a stored null gives a null token.
        if (Parcelable::class.java.isAssignableFrom(AccessToken::class.java) ||
            Serializable::class.java.isAssignableFrom(AccessToken::class.java)) {
          __facebookAccessToken = bundle.get("facebookAccessToken") as AccessToken?
        } else {
          throw UnsupportedOperationException(AccessToken::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"facebookAccessToken\" is missing and does not have an android:defaultValue")
      }
      val __googleAccessToken : String?
      if (bundle.containsKey("googleAccessToken")) {
        __googleAccessToken = bundle.getString("googleAccessToken")
      } else {
        throw IllegalArgumentException("Required argument \"googleAccessToken\" is missing and does not have an android:defaultValue")
      }
      val __continueToFeed : Boolean
      // Only the key's presence is enforced; getBoolean returns false when the stored value is not
      // a boolean.
      if (bundle.containsKey("continueToFeed")) {
        __continueToFeed = bundle.getBoolean("continueToFeed")
      } else {
        throw IllegalArgumentException("Required argument \"continueToFeed\" is missing and does not have an android:defaultValue")
      }
      val __newsLetterChecked : Boolean
      // For example, a bundle without this key yields newsLetterChecked = false, the same as the
      // constructor default.
      if (bundle.containsKey("newsLetterChecked")) {
        __newsLetterChecked = bundle.getBoolean("newsLetterChecked")
      } else {
        __newsLetterChecked = false
      }
      return RegistrationDetailsFragmentArgs(__email, __name, __nick, __facebookAccessToken, __googleAccessToken, __continueToFeed, __newsLetterChecked)
    }
  }
}
