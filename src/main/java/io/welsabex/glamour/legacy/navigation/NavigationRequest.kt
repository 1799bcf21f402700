package io.welsabex.glamour.legacy.navigation

import androidx.navigation.NavDirections

/** A request to follow the given action. */
class NavigationRequest(directions: NavDirections) : LegacyDirection(directions)
