/*
 * Attaches a syncer to the given lifecycle so the bottom bar's checked item follows the
 * controller's destination until destroy.
 */
package io.welsabex.glamour.legacy.navigation

import androidx.lifecycle.Lifecycle
import androidx.navigation.NavController
import com.google.android.material.bottomnavigation.BottomNavigationView

fun BottomNavigationView.syncWith(navController: NavController, lifecycle: Lifecycle) {
    lifecycle.addObserver(NavigationViewSyncer(navController, bottomNavigationView = this))
}
