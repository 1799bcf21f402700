/*
 * A navigation target that, when run, asks the controller to navigate up.
 */
package io.welsabex.glamour.legacy.navigation

import androidx.navigation.NavController

class NavigateUpAction : NavigationTarget {
    override fun navigate(navController: NavController) {
        navController.navigateUp()
    }
}
