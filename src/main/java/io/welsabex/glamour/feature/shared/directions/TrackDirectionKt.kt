/*
 * Turns a link string into a TrackedDirection that navigates and then runs an analytics callback.
 * Links starting with "http" become a web-open direction that carries the URL. Any other string is
 * treated as a deep link: the prefix is removed, one parameter value is split off after '?' or
 * '/', and the lowercased action is matched against Action entries whose helpers build the
 * direction. An unknown action is logged and yields null.
 */
package io.welsabex.glamour.feature.shared.directions

import android.util.Log
import io.welsabex.glamour.AppNavigation
import io.welsabex.glamour.analytics.GlamourAnalyticsTracker
import io.welsabex.glamour.feature.shared.tag
import io.welsabex.glamour.navigation.WebNavigator
import java.util.Locale

/**
 * A link that lacks this prefix is left unchanged by removePrefix, so its whole text is used as
 * the action.
 */
const val DEEPLINK_PREFIX = "glamour://"
/**
 * Matches both http and https; the check is case-sensitive, so "HTTP..." falls through to
 * deep-link parsing.
 */
private const val WEBLINK_PREFIX = "http"

/**
 * An empty lambda; used as a track callback, navigation records nothing.
 */
val NO_TRACKING: () -> Unit = {}

/**
 * Both functions would compile to a static method taking (String, tracker), so this JvmName avoids
 * the JVM signature clash.
 */
@JvmName("linkToNavigationTarget")
fun toNavigationTarget(link: String, appTracker: GlamourAnalyticsTracker): TrackedDirection? = link.toNavigationTarget(appTracker)

fun String.toNavigationTarget(appTracker: GlamourAnalyticsTracker): TrackedDirection? {

    // Its a Web-Link
    return when {
        startsWith(WEBLINK_PREFIX) -> {
            val url = this
            // The URL is tracked only after navigation, because TrackedDirection.navigate calls
            // track after super.navigate.
            TrackedDirection(AppNavigation.actionOpenWeb(), navigatorExtras = WebNavigator.WebUrlArgument(url)) {
                appTracker.trackOpenedWebsite(url)
            }
        }
        // It is a deep-link
        else -> {
            // Cut off Prefix
            var deeplink = removePrefix(DEEPLINK_PREFIX)
            // Check for Parameters
            val paramIndex = deeplink.indexOf('?')
            // indexOf returns -1 when the character is absent.
            val pathIndex = deeplink.indexOf('/')

            // "openarticle?item_id=123" gives action "openarticle" and param "123", and
            // "openarticle/123" gives the same. When '/' comes before '?', the path branch wins:
            // "openarticle/123?x=1" gives param "123?x=1". Only the first '=' splits, so "a=1&b=2"
            // yields "1&b=2". Without any '=', the whole query is kept.
            val params = if (paramIndex > -1 && (pathIndex < 0 || paramIndex < pathIndex)) {
                // Extraxt paramter (glamour://--<-?>--<-item_id=123456>)
                deeplink.substring(paramIndex + 1).substringAfter('=').also {
                    // Cut off parameters from deeplink (glamour://<-->?item_id=12345
                    deeplink = deeplink.substring(0, paramIndex)
                }
            } else if (pathIndex > 0) {
                // Extraxt paramter (glamour://--<-/--<-123456>)
                deeplink.substring(pathIndex + 1).also {
                    // Cut off parameters from deeplink (glamour://<-->/123456
                    deeplink = deeplink.substring(0, pathIndex)
                }
            } else null

            // Locale.US keeps lowercasing independent of the device locale. Each Action's toString
            // must therefore be lowercase to ever match.
            val action = deeplink.lowercase(Locale.US)

            when {
                action == Action.OpenFavorites.toString() ->
                    Action.OpenFavorites.openFavorites(appTracker)
                action == Action.OpenAccount.toString() ->
                    Action.OpenAccount.openAccount(appTracker)
                action == Action.ScrollToScratchCard.toString() ->
                    Action.ScrollToScratchCard.scrollToScratchCard(appTracker)
                action == Action.PlayVideo.toString() ->
                    Action.PlayVideo.showVideo(params, appTracker)
                action == Action.OpenShopfinder.toString() ->
                    Action.OpenShopfinder.openShopfinder(params, appTracker)
                action == Action.OpenOfferProduct.toString() ->
                    Action.OpenOfferProduct.openOfferProduct(params, appTracker)
                action == Action.RedeemVoucherShoppingCard.toString() ->
                    Action.RedeemVoucherShoppingCard.redeemVoucherShoppingCard(params, appTracker)
                action == Action.OpenCard.toString() ->
                    Action.OpenCard.openCard(appTracker)
                action == Action.OpenPurchases.toString() ->
                    Action.OpenPurchases.openPurchases(appTracker)
                action == Action.Logout.toString() ->
                    Action.Logout.logout(appTracker)
                action == Action.OpenFaq.toString() ->
                    Action.OpenFaq.openFaq(appTracker)
                action == Action.OpenAbout.toString() ->
                    Action.OpenAbout.openAbout(appTracker)
                action == Action.OpenPrivacy.toString() ->
                    Action.OpenPrivacy.openPrivacy(appTracker)
                action == Action.OpenSmartPopupDetails.toString() ->
                    Action.OpenSmartPopupDetails.openSmartPopupDetails()
                action == Action.OpenCommentsTerms.toString() ->
                    Action.OpenCommentsTerms.openCommentsTerms()
                action == Action.OpenArticle.toString() ->
                    Action.OpenArticle.openArticle(params, appTracker)
                action == Action.OpenZodiac.toString() ->
                    Action.OpenZodiac.openZodiac(params, appTracker)
                action == Action.OpenDealList.toString() ->
                    Action.OpenDealList.openDealList(appTracker)
                action == Action.OpenDealsArea.toString() ->
                    Action.OpenDealsArea.openDealsArea(appTracker)
                action == Action.OpenUrl.toString() ->
                    Action.OpenUrl.openUrl(params, appTracker)
                action == Action.OpenDeal.toString() ->
                    Action.OpenDeal.openDeal(params, appTracker)
                action == Action.OpenLogin.toString() ->
                    Action.OpenLogin.openLogin(params, appTracker)
                else -> {
                    // tag() is called on the String receiver here, so the log tag is "String".
                    Log.d(tag(), "Unknown action: $deeplink")
                    null
                }
            }
        }
    }

}
