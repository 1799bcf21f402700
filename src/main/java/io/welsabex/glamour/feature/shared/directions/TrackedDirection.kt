package io.welsabex.glamour.feature.shared.directions

import androidx.navigation.NavController
import androidx.navigation.q
import androidx.navigation.v
import androidx.navigation.y
import io.welsabex.glamour.legacy.navigation.LegacyDirection

class TrackedDirection(navDirections: q, navOptions: v? = null, navigatorExtras: y.a? = null, val track: () -> Unit) : LegacyDirection(navDirections, navOptions, navigatorExtras) {
    override fun navigate(navController: NavController) {
        // Tracking runs only after navigation returns, so no event is recorded if navigation
        // throws.
        super.navigate(navController)
        track()
    }
}
