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
