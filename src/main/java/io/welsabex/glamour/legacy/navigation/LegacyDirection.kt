package io.welsabex.glamour.legacy.navigation

import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.navigation.Navigator

/**
 * Navigates along a graph action with the given options and navigator extras.
 */
open class LegacyDirection(
    val navDirections: NavDirections,
    val navOptions: NavOptions? = null,
    val navigatorExtras: Navigator.Extras? = null
) : NavigationTarget {
    override fun navigate(navController: NavController) {
        navController.navigate(navDirections.actionId, navDirections.arguments, navOptions, navigatorExtras)
    }
}
