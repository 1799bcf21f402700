/*
 * Holds the home screen's navigation arguments: a target view type that defaults to FEED and a tab
 * index that defaults to 0. It rebuilds them from a Bundle and uses the same defaults for any
 * missing key.
 */
package io.welsabex.glamour.feature.home.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class HomeFragmentArgs(
    val target: HomeChildViewType = HomeChildViewType.FEED,
    val tab: Int = 0
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): HomeFragmentArgs {
            // Sets the class loader first so the stored target value can be resolved when the
            // bundle is read.
            bundle.classLoader = HomeFragmentArgs::class.java.classLoader
            val __target : HomeChildViewType
            if (bundle.containsKey("target")) {
                // Enum classes implement Serializable, so for an enum target this check passes and
                // the value is cast.
                if (Parcelable::class.java.isAssignableFrom(HomeChildViewType::class.java) ||
                    Serializable::class.java.isAssignableFrom(HomeChildViewType::class.java)) {
                    // A stored null throws here, and a value of another type fails the cast.
                    __target = bundle.get("target") as HomeChildViewType?
                        ?: throw IllegalArgumentException("Argument \"target\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(HomeChildViewType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __target = HomeChildViewType.FEED
            }
            val __tab : Int
            // Missing keys fall back to 0, so a bundle holding only target yields tab 0.
            if (bundle.containsKey("tab")) {
                __tab = bundle.getInt("tab")
            } else {
                __tab = 0
            }
            return HomeFragmentArgs(__target, __tab)
        }
    }
}
