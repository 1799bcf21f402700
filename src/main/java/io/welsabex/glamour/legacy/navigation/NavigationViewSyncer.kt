/*
 * Keeps the checked menu item of an optional bottom bar and an optional side navigation view in
 * step with the controller's current destination. One listener adapter is registered on create,
 * and that same adapter is removed on destroy, so the observed lifecycle sets how long syncing
 * lasts. On each destination change, each view that is present checks the menu item whose id
 * equals the destination id.
 */
package io.welsabex.glamour.legacy.navigation

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationView

class NavigationViewSyncer(
    private val navController: NavController,
    val bottomNavigationView: BottomNavigationView? = null,
    val navigationView: NavigationView? = null
) : LifecycleObserver {

    private val destinationChangedListener: (NavController, destination: NavDestination, Bundle?) -> Unit =
        { _, destination, _ ->
            bottomNavigationView?.let { sync(it, destination) }
            navigationView?.let { sync(it, destination) }
        }

    // Created once so that the same instance can be removed again
    private val destinationChangedAdapter = DestinationChangedAdapter(destinationChangedListener)

    /**
     * Menu item ids must match destination ids; a destination with no matching item leaves the
     * earlier check unchanged.
     */
    private fun sync(view: BottomNavigationView, destination: NavDestination) {
        view.menu?.findItem(destination.id)?.apply { isChecked = true }
    }

    private fun sync(view: NavigationView, destination: NavDestination) {
        view.menu?.findItem(destination.id)?.apply { isChecked = true }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun registerDestinationChangedListener() {
        navController.addOnDestinationChangedListener(destinationChangedAdapter)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun unregisterDestinationChangedListener() {
        navController.removeOnDestinationChangedListener(destinationChangedAdapter)

    }
}
