/*
 * Holds the about screen's two navigation arguments as an immutable value and rebuilds them from a
 * Bundle. fromBundle requires a "viewType" entry and throws when it is missing or null, or when
 * the type cannot be stored in a bundle. A missing "openCard" falls back to false. equals,
 * hashCode and toString all cover both fields, so two instances with the same values compare
 * equal.
 */
package io.welsabex.glamour.feature.settings.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

class AboutFragmentArgs(
    val viewType: AboutViewType,
    val openCard: Boolean
) : NavArgs {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other !is AboutFragmentArgs) return false
        if (viewType != other.viewType) return false
        if (openCard != other.openCard) return false
        return true
    }

    override fun hashCode(): Int {
        var result = viewType.hashCode()
        // Adds the flag as 1 or 0 after multiplying by 31, so two args that differ only in
        // openCard hash to 31h+1 and 31h.
        result = 31 * result + if (openCard) 1 else 0
        return result
    }

    override fun toString(): String {
        return "AboutFragmentArgs" +
                "(viewType=$viewType" +
                ", openCard=$openCard" +
                ")"
    }

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): AboutFragmentArgs {
            // Sets the loader before any read so a stored Parcelable or Serializable viewType can
            // be resolved.
            bundle.classLoader = AboutFragmentArgs::class.java.classLoader

            val viewType: AboutViewType
            if (bundle.containsKey("viewType")) {
                // The check is on the class, not on the stored value, so for AboutViewType the
                // outcome is the same on every call.
                if (Parcelable::class.java.isAssignableFrom(AboutViewType::class.java) ||
                    Serializable::class.java.isAssignableFrom(AboutViewType::class.java)
                ) {
                    viewType = bundle["viewType"] as AboutViewType?
                        ?: throw IllegalArgumentException("Argument \"viewType\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException("${AboutViewType::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"viewType\" is missing and does not have an android:defaultValue")
            }

            val openCard = if (bundle.containsKey("openCard")) {
                bundle.getBoolean("openCard")
            } else {
                false
            }

            return AboutFragmentArgs(viewType, openCard)
        }
    }
}
