/*
 * Wraps a Kotlin function as a NavController destination listener, passing the controller, the new
 * destination and its arguments straight through to the stored callback.
 */
package io.welsabex.glamour.legacy.navigation

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination

internal class DestinationChangedAdapter(private val callback: (NavController, NavDestination, Bundle?) -> Unit) :
    NavController.OnDestinationChangedListener {
    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        this.callback(controller, destination, arguments)
    }
}
