/*
 * Registers WebNavigator on each controller as it is created, before the graph is inflated, so
 * graphs can declare web destinations.
 */
package io.welsabex.glamour.navigation

import androidx.annotation.Keep
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

@Keep
class AppNavHostFragment : NavHostFragment() {
    override fun onCreateNavController(navController: NavController) {
        super.onCreateNavController(navController)
        navController.navigatorProvider.addNavigator(WebNavigator(requireContext()))
    }
}
