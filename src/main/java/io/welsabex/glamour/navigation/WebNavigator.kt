/*
 * Provides a navigation destination type named "web" that opens a URL in a custom tab instead of
 * showing a screen. navigate reads the URL from WebUrlArgument extras and hands it to
 * CustomTabsLauncher. Nothing is pushed onto the back stack.
 */
package io.welsabex.glamour.navigation

import android.content.Context
import android.os.Bundle
import androidx.navigation.NavDestination
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import io.welsabex.glamour.feature.shared.CustomTabsLauncher

@Navigator.Name("web")
class WebNavigator(private val context: Context) : Navigator<WebNavigator.WebDestination>() {

    class WebUrlArgument(val url: String) : Navigator.Extras
    class WebDestination(webNavigator: Navigator<WebDestination>) : NavDestination(webNavigator)

    override fun createDestination(): WebDestination {
        return WebDestination(this)
    }

    override fun navigate(destination: WebDestination, args: Bundle?, navOptions: NavOptions?, navigatorExtras: Navigator.Extras?): NavDestination? {

        (navigatorExtras as? WebUrlArgument)?.let { CustomTabsLauncher.openUrlFromContext(context, it.url) }

        // Null tells the controller that no destination was added, which is why popBackStack has
        // nothing to pop.
        return null
    }

    override fun popBackStack() = false
}
