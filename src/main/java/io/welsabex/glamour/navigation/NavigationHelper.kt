package io.welsabex.glamour.navigation

import androidx.fragment.app.Fragment
import io.welsabex.glamour.extensions.navigateWithAction
import io.welsabex.glamour.legacy.navigation.NavigationTarget

/** Navigates from a fragment to a target on the nav controller that knows the target's action. */
object NavigationHelper {
    fun navigate(fragment: Fragment, target: NavigationTarget) = fragment.navigateWithAction(target)

    fun handleEvent(fragment: Fragment, target: NavigationTarget) = navigate(fragment, target)
}

/** Navigates from this fragment to a target, like NavigationHelper.navigate. */
fun Fragment.navigate(target: NavigationTarget) = navigateWithAction(target)
