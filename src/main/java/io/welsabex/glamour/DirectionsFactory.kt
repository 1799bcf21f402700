package io.welsabex.glamour

import androidx.navigation.NavDirections
import io.welsabex.glamour.feature.home.ui.HomeChildViewType

/** The deals tab as seen from the main graph: home, with the deals tab selected. */
object DirectionsFactory {
    fun showDealsTab(tab: Int = 0): NavDirections = AppNavigation.showHome(HomeChildViewType.DEALS_TAB, tab)
}
