package io.welsabex.glamour.navigation

/**
 * The name the voucher screen uses for the web navigator's extras: WebNavigator(url) opens the url.
 */
object Navigator {
    @Suppress("FunctionName")
    fun WebNavigator(url: String) = WebNavigator.WebUrlArgument(url)
}
