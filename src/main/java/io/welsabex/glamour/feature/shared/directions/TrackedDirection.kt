package io.welsabex.glamour.feature.shared.directions

import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import io.welsabex.glamour.legacy.navigation.LegacyDirection

class TrackedDirection(navDirections: NavDirections, navOptions: NavOptions? = null, navigatorExtras: Navigator.Extras? = null, val track: () -> Unit) : LegacyDirection(navDirections, navOptions, navigatorExtras) {
    override fun navigate(navController: NavController) {
        // Tracking runs only after navigation returns, so no event is recorded if navigation
        // throws.
        super.navigate(navController)
        track()
    }
}

/**
 * The names the screens give the direction and its tracking (trackEvent, dismissNavAction,
 * trackingAction, trackerFn); each call names one direction and at most one tracking.
 */
fun TrackedDirection(
    direction: NavDirections? = null,
    trackEvent: (() -> Unit)? = null,
    dismissNavAction: (() -> Unit)? = null,
    trackingAction: (() -> Unit)? = null,
    trackerFn: (() -> Unit)? = null,
    directions: NavDirections? = null
) = TrackedDirection(direction ?: directions!!, track = trackEvent ?: dismissNavAction ?: trackingAction ?: trackerFn ?: {})
