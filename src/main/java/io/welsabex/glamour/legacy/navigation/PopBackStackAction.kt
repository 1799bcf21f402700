/*
 * A navigation target that pops the top entry off the controller's back stack.
 */
package io.welsabex.glamour.legacy.navigation

import androidx.navigation.NavController

class PopBackStackAction : NavigationTarget {
    override fun navigate(navController: NavController) {
        navController.popBackStack()
    }
}
