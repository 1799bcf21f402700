/*
 * Navigates from a fragment with the NavController that can handle a target: legacy directions
 * search up the fragment hierarchy for a controller whose current destination knows the action,
 * and other targets use the nearest controller.
 */
package io.welsabex.glamour.extensions

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import io.welsabex.glamour.legacy.navigation.LegacyDirection
import io.welsabex.glamour.legacy.navigation.NavigationTarget

fun Fragment.navigateWithAction(target: NavigationTarget) {
    findControllerForAction(target)?.also {
        target.navigate(it)
    }
}

fun Fragment.findControllerForAction(target: NavigationTarget): NavController? {
    if (target is LegacyDirection) {
        var parentFragment: Fragment? = this
        while (parentFragment != null) {
            val navController = NavHostFragment.findNavController(parentFragment)
            // With no current destination yet, the graph itself is checked for the action.
            val currentGraph = navController.currentDestination ?: navController.graph
            if (currentGraph.getAction(target.navDirections.actionId) != null) {
                return navController
            }
            parentFragment = parentFragment.parentFragment
        }
        // No ancestor knows the action, so navigateWithAction does nothing.
        return null
    } else {
        return findNavController()
    }
}
