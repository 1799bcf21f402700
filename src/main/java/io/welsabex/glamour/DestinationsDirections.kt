/*
 * Gives the home destination as NavDirections by calling AppNavigation.showHome() with no
 * arguments.
 */
package io.welsabex.glamour

import androidx.navigation.NavDirections

class DestinationsDirections private constructor() {
    companion object {
        fun home(): NavDirections = AppNavigation.showHome()
    }
}
