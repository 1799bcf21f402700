package io.welsabex.glamour.legacy.navigation

import androidx.navigation.NavController

/**
 * Something the screen can do with its NavController.
 */
interface NavigationTarget {
    fun navigate(navController: NavController)
}
