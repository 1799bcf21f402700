package io.welsabex.glamour

import androidx.navigation.NavDirections

/** Results of the scratch-card dialog, the same ones the feed uses (AppNavigation.positive/negativeResultAction). */
object NavigationActions {
    fun actionWebVisited(): NavDirections = AppNavigation.positiveResultAction()
    fun actionWebNotVisited(): NavDirections = AppNavigation.negativeResultAction()
}
