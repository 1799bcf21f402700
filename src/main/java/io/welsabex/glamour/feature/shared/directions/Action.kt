/*
 * Turns action requests, most with an optional string parameter, into TrackedDirection values that
 * pair an AppNavigation destination with an analytics callback. Each object of the sealed Action
 * class has one factory method that takes the parameter and, in most cases, a
 * GlamourAnalyticsTracker. The tracker is only captured in a lambda, so nothing is tracked when
 * the direction is built, only when the lambda is run. Factories that need the parameter to build
 * their destination return null when it is missing, or when a URL cannot be decoded, so callers
 * must handle null.
 */
package io.welsabex.glamour.feature.shared.directions

import android.util.Log
import io.welsabex.glamour.AppNavigation
import io.welsabex.glamour.analytics.GlamourAnalyticsTracker
import io.welsabex.glamour.feature.deals.deals_tab.DealsSectionFragment
import io.welsabex.glamour.feature.home.ui.HomeChildViewType
import io.welsabex.glamour.navigation.WebNavigator
import java.io.UnsupportedEncodingException
import java.net.URLDecoder
import java.util.Locale

/**
 * Every case is a stateless object, so each factory can be called on the object directly without
 * creating an instance.
 */
sealed class Action {

    object OpenLogin : Action() {
        /**
         * Only the exact value "signin" leads to the new sign-in screen. Any other non-null value,
         * such as "signup", leads to the login screen and is tracked as a sign-up. A null
         * parameter gives no direction at all.
         */
        fun openLogin(param: String?, appTracker: GlamourAnalyticsTracker): TrackedDirection? = when (param) {
            "signin" -> TrackedDirection(AppNavigation.showNewSignIn()) { appTracker.trackOpenLoginSignIn() }
            null -> null
            else -> TrackedDirection(AppNavigation.showLogin()) { appTracker.trackOpenLoginSignUp() }
        }
    }

    object OpenDeal : Action() {
        /**
         * The deal id is passed unchanged to both the destination and the tracker.
         */
        fun openDeal(param: String?, appTracker: GlamourAnalyticsTracker): TrackedDirection? = param?.let {
            TrackedDirection(AppNavigation.showDealDetail(it)) {
                appTracker.trackOpenDeal(it)
            }
        }
    }

    object OpenUrl : Action() {
        fun openUrl(param: String?, appTracker: GlamourAnalyticsTracker): TrackedDirection? =
            try {
                // Decoding turns "%2F" into "/" and "+" into a space. A malformed escape such as
                // "%zz" throws IllegalArgumentException, which is caught below and turned into
                // null.
                val decodedParam = param?.let { URLDecoder.decode(it, "UTF-8") }
                decodedParam?.let {
                    TrackedDirection(
                        AppNavigation.openUrl(),
                        navigatorExtras = WebNavigator.WebUrlArgument(it)
                    ) {
                        // The tracker receives the decoded URL, not the raw parameter.
                        appTracker.trackOpenedWebsite(
                            decodedParam
                        )
                    }
                }
            } catch (e: UnsupportedEncodingException) {
                // Exception messages can be null, so an empty string is logged in that case.
                Log.e(OpenUrl::class.simpleName, e.message ?: "")
                null
            } catch (e: IllegalArgumentException) {
                Log.e(OpenUrl::class.simpleName, e.message ?: "")
                null
            }
    }

    object OpenDealList : Action() {
        /**
         * Opens the home screen on the deals tab, with the DEALS sub-tab selected.
         */
        fun openDealList(appTracker: GlamourAnalyticsTracker): TrackedDirection =
            TrackedDirection(
                AppNavigation.showHome(
                    HomeChildViewType.DEALS_TAB,
                    DealsSectionFragment.Tab.DEALS.value
                )
            ) {
                appTracker.trackOpenDealList()
            }
    }

    object OpenDealsArea : Action() {
        /**
         * Builds the same destination and the same tracking call as OpenDealList.
         */
        fun openDealsArea(appTracker: GlamourAnalyticsTracker): TrackedDirection =
            TrackedDirection(
                AppNavigation.showHome(
                    HomeChildViewType.DEALS_TAB,
                    DealsSectionFragment.Tab.DEALS.value
                )
            ) {
                appTracker.trackOpenDealList()
            }
    }

    object OpenZodiac : Action() {
        fun openZodiac(param: String?, appTracker: GlamourAnalyticsTracker): TrackedDirection? =
            param?.let {
                TrackedDirection(AppNavigation.showZodiac(it)) {
                    appTracker.trackOpenZodiac(it)
                }
            }
    }

    object OpenArticle : Action() {
        // The article id is the last path segment, cut off at the first "&".
        fun openArticle(param: String?, appTracker: GlamourAnalyticsTracker): TrackedDirection? =
            param?.substringAfterLast("/")?.split("&")?.first()?.let {
                TrackedDirection(AppNavigation.showArticle(it)) {
                    appTracker.trackOpenArticle(it)
                }
            }
    }

    object OpenCommentsTerms : Action() {
        /**
         * Passes NO_TRACKING in place of a tracker callback, so this method takes no tracker.
         */
        fun openCommentsTerms() = TrackedDirection(AppNavigation.showCommentsTerms(), track = NO_TRACKING)
    }

    object OpenSmartPopupDetails : Action() {
        fun openSmartPopupDetails() = TrackedDirection(AppNavigation.showSmartPopup(), track = NO_TRACKING)
    }

    object OpenPrivacy : Action() {
        fun openPrivacy(appTracker: GlamourAnalyticsTracker): TrackedDirection =
            TrackedDirection(AppNavigation.showPrivacy()) {
                appTracker.trackOpenPrivacy()
            }
    }

    object OpenAbout : Action() {
        fun openAbout(appTracker: GlamourAnalyticsTracker): TrackedDirection =
            TrackedDirection(AppNavigation.showAbout()) {
                appTracker.trackOpenAbout()
            }
    }

    object OpenFaq : Action() {
        fun openFaq(appTracker: GlamourAnalyticsTracker): TrackedDirection =
            TrackedDirection(AppNavigation.showHelp()) {
                appTracker.trackOpenFaq()
            }
    }

    object Logout : Action() {
        fun logout(appTracker: GlamourAnalyticsTracker): TrackedDirection = TrackedDirection(AppNavigation.showSignOut()) {
            appTracker.trackLogout()
        }
    }

    object OpenPurchases : Action() {
        fun openPurchases(appTracker: GlamourAnalyticsTracker): TrackedDirection =
            TrackedDirection(AppNavigation.showPurchases()) {
                appTracker.trackOpenPurchases()
            }
    }

    object OpenCard : Action() {
        fun openCard(appTracker: GlamourAnalyticsTracker) =
            TrackedDirection(AppNavigation.showShoppingCard()) {
                appTracker.trackOpenCard()
            }
    }

    object RedeemVoucherShoppingCard : Action() {
        /**
         * A null code is allowed. It goes only to the tracker, the voucher destination ignores it,
         * and this factory never returns null.
         */
        fun redeemVoucherShoppingCard(code: String?, appTracker: GlamourAnalyticsTracker) =
            TrackedDirection(AppNavigation.showVoucher()) {
                appTracker.trackRedeemVoucherShoppingCard(code)
            }
    }

    object OpenOfferProduct : Action() {
        fun openOfferProduct(productId: String?, appTracker: GlamourAnalyticsTracker) =
            productId?.let {
                TrackedDirection(AppNavigation.showProductDetail(it)) {
                    appTracker.trackOpenProduct(it)
                }
            }
    }

    object OpenShopfinder : Action() {
        /**
         * shopId is used only for tracking. The destination is always the SHOPFINDER sub-tab of
         * the deals tab, whatever the id.
         */
        fun openShopfinder(shopId: String?, appTracker: GlamourAnalyticsTracker) =
            TrackedDirection(
                AppNavigation.showHome(
                    HomeChildViewType.DEALS_TAB,
                    DealsSectionFragment.Tab.SHOPFINDER.value
                )
            ) {
                appTracker.trackOpenShopfinder(shopId)
            }
    }

    object PlayVideo : Action() {
        /**
         * Uses an explicit null check in place of let, but the result is the same: no direction
         * without a video id.
         */
        fun showVideo(videoId: String?, appTracker: GlamourAnalyticsTracker): TrackedDirection? =
            if (videoId != null) {
                TrackedDirection(AppNavigation.showVideo(videoId)) {
                    appTracker.trackPlayVideo(videoId)
                }
            } else null
    }

    object ScrollToScratchCard : Action() {
        fun scrollToScratchCard(appTracker: GlamourAnalyticsTracker) =
            TrackedDirection(AppNavigation.scrollToScratchCard()) {
                appTracker.trackScrollToScratchCard()
            }
    }

    object OpenAccount : Action() {
        fun openAccount(appTracker: GlamourAnalyticsTracker) =
            TrackedDirection(AppNavigation.showAccount()) {
                appTracker.trackOpenAccount()
            }
    }

    object OpenFavorites : Action() {
        fun openFavorites(appTracker: GlamourAnalyticsTracker) =
            TrackedDirection(AppNavigation.showFavorites()) {
                appTracker.trackOpenFavourites()
            }
    }

    /**
     * Lowercases the object's simple class name, so OpenUrl prints as "openurl" and Logout as
     * "logout".
     */
    override fun toString(): String = javaClass.simpleName.toLowerCase(Locale.getDefault())
}
