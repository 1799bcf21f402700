/*
 * Wraps the shared analytics base class for this app and turns UI actions into named events and
 * screen paths. Each track method builds a TrackerParams event with a fixed event name. Some of
 * those events also carry an id string built from the arguments, and each event is then handed to
 * the inherited track call. Each navigate method passes a fixed or interpolated path string to the
 * inherited navigate call. The only state is the last identified user and profile, which
 * identifyUser keeps so it pushes user details to Intercom and the base identify only when
 * something changed. No other call order is needed.
 */
package io.welsabex.glamour.analytics

import android.app.Application
import de.lanvevio.tracking.TrackerParams
import de.lanvevio.tracking.TrackingProvider
import de.lanvevio.tracking.analytics.AnalyticsTracker
import de.lanvevio.tracking.fabrictrackingprovider_shared.FabricTrackingProvider
import de.lanvevio.tracking.firebasetrackingprovider_shared.FirebaseTrackerBase
import io.welsabex.glamour.repository.auth.UserAuth
import io.welsabex.glamour.repository.firebase.UserData
import io.welsabex.intercomwrapper.IntercomWrapper

/**
 * The optional list is spread into the base class vararg after the Fabric and Firebase providers,
 * keeping its order. An empty list passes only those two fixed providers.
 */
class GlamourAnalyticsTracker(
    context: Application,
    fabricTracker: FabricTrackingProvider,
    firebaseTracker: FirebaseTrackerBase,
    optional: List<TrackingProvider>
) : AnalyticsTracker(context, fabricTracker, firebaseTracker, *optional.toTypedArray()) {
    /**
     * Last UserAuth that made identifyUser send an update. It is null until the first such call
     * and is read only by identifyUser, to detect changes.
     */
    private var authUser: UserAuth? = null
    /**
     * Profile stored at the same moment as authUser, so the two caches always describe the same
     * identify call.
     */
    private var userData: UserData? = null

    /**
     * Funnel used by most event methods. It adds nothing beyond track, so the methods that call
     * track directly send exactly the same thing.
     */
    private fun sendEvent(params: TrackerParams) {
        track(params)
    }

    fun trackCodeScanFailed() {
        sendEvent(TrackerParams.builder("codeScanFailed").build())
    }

    fun trackVoucherCodeSubmitted() {
        sendEvent(TrackerParams.builder("voucherCodeSubmitted").build())
    }

    /**
     * cardId may be null and is handed to setId as is.
     */
    fun trackRedeemVoucherShoppingCard(cardId: String?) {
        sendEvent(TrackerParams.builder("redeemVoucherShoppingCard").setId(cardId).build())
    }

    fun trackUpdateEmailSuccess() {
        sendEvent(TrackerParams.builder("updateEmailSuccess").build())
    }

    fun trackCodeScanSuccessful() {
        sendEvent(TrackerParams.builder("codeScanSuccessful").build())
    }

    /**
     * Both arguments are packed into one id string: id 42 and name Spring give "42 (Spring)". The
     * favourite, clipboard and carousel events build their ids the same way.
     */
    fun trackRegisterForNewsletterFromCard(id: String, name: String) {
        track(TrackerParams.builder("registerForNewsletterFromCard").setId("$id ($name)").build())
    }

    /**
     * Any difference in anonymity, id, mail or name triggers an update. On the first call the
     * caches are null, so the ?. comparison yields null, which never equals the Boolean
     * isAnonymous, and the update always runs. Calling again with equal values sends nothing to
     * Intercom or to the base identify.
     */
    fun identifyUser(userAuth: UserAuth, userData: UserData) {
        if (authUser?.isAnonymous != userAuth.isAnonymous
            || authUser?.id != userAuth.id
            || this.userData?.mail != userData.mail
            || this.userData?.name != userData.name
        ) {
            // Intercom and the base identify run before the caches are written. If either call
            // throws, the caches keep their old values, so the next call with the same user tries
            // again.
            IntercomWrapper.Companion.updateUser(userAuth.id, userAuth.isAnonymous, userData.name, userData.mail)
            // Only the id and mail reach the base identify. A change of name alone still reaches
            // this line, because the check above also compares name.
            super.identify(userAuth.id, userData.mail, null)
            authUser = userAuth
            this.userData = userData
        }
    }

    fun trackPresentedConcealedScratchCard() {
        sendEvent(TrackerParams.builder("presentedConcealedScratchCard").build())
    }

    fun trackRegisterForNewsletterFromProfile() {
        sendEvent(TrackerParams.builder("registerForNewsletterFromProfile").build())
    }

    fun trackDismissPurchaseLost() {
        sendEvent(TrackerParams.builder("dismissPurchaseLost").build())
    }

    fun trackConfirmPurchaseLost() {
        sendEvent(TrackerParams.builder("confirmPurchaseLost").build())
    }

    fun trackRegisterForNewsletterFromRegistration() {
        sendEvent(TrackerParams.builder("registerForNewsletterFromRegistration").build())
    }

    fun trackValidateCouponFailed(iapId: String) {
        sendEvent(TrackerParams.builder("validateCouponFailed").setId(iapId).build())
    }

    fun trackTappedContinueWithoutGlamPoints() {
        sendEvent(TrackerParams.builder("tappedContinueWithoutGlamPoints").build())
    }

    fun trackRemovedFavoriteArticle(id: String) {
        track(TrackerParams.builder("removedFavoriteArticle").setId("Article").build())
    }

    fun trackValidateCouponSucceeded(iapId: String) {
        sendEvent(TrackerParams.builder("validateCouponSucceeded").setId(iapId).build())
    }

    fun trackDeniedLocationAccess() {
        sendEvent(TrackerParams.builder("deniedLocationAccess").build())
    }

    /**
     * Uses the same "id (name)" format as trackAddedFavoriteDeal, so adding and later removing one
     * deal produce equal ids under different event names.
     */
    fun trackRemovedFavoriteDeal(id: String, name: String) {
        track(TrackerParams.builder("removedFavoriteDeal").setId("$id ($name)").build())
    }

    fun trackSendValidateEmail() {
        sendEvent(TrackerParams.builder("sendValidateEmail").build())
    }

    fun trackDisabledGlamPointsFromRegistration() {
        sendEvent(TrackerParams.builder("disabledGlamPointsFromRegistration").build())
    }

    fun trackRemovedFavoriteDealEntry(id: String, name: String) {
        track(TrackerParams.builder("removedFavoriteDeal").setId("$id ($name)").build())
    }

    fun trackRequestedValidateEmail() {
        sendEvent(TrackerParams.builder("requestedValidateEmail").build())
    }

    fun trackCancelledValidateEmail() {
        sendEvent(TrackerParams.builder("cancelledValidateEmail").build())
    }

    fun trackMagicSignInAuthorizationRequest() {
        sendEvent(TrackerParams.builder("magicSignInAuthorizationRequest").build())
    }

    fun trackTappedValidateCoupon() {
        sendEvent(TrackerParams.builder("tappedValidateCoupon").build())
    }

    fun trackPromptValidateEmail() {
        sendEvent(TrackerParams.builder("promptValidateEmail").build())
    }

    fun trackTappedScanCode() {
        sendEvent(TrackerParams.builder("tappedScanCode").build())
    }

    fun trackEnabledGlamPointsFromProfile() {
        sendEvent(TrackerParams.builder("enabledGlamPointsFromProfile").build())
    }

    fun trackTappedMoreInfoScratchCard() {
        sendEvent(TrackerParams.builder("tappedMoreInfoScratchCard").build())
    }

    fun trackEnabledGlamPointsFromRegistration() {
        sendEvent(TrackerParams.builder("enabledGlamPointsFromRegistration").build())
    }

    fun trackTappedRegisterScratchCard() {
        sendEvent(TrackerParams.builder("tappedRegisterScratchCard").build())
    }

    fun trackFacebookRegistrationSuccess() {
        track(TrackerParams.builder("facebookRegistrationSuccess").build())
    }

    fun trackTappedStartScratchCard() {
        sendEvent(TrackerParams.builder("tappedStartScratchCard").build())
    }

    fun trackFacebookSignInCancelled() {
        sendEvent(TrackerParams.builder("facebookSignInCancelled").build())
    }

    fun trackScratchedScratchCardLose() {
        sendEvent(TrackerParams.builder("scratchedScratchCardLose").build())
    }

    fun trackFacebookSignInFail() {
        sendEvent(TrackerParams.builder("facebookSignInFail").build())
    }

    fun trackPresentedScratchCardStart() {
        sendEvent(TrackerParams.builder("presentedScratchCardStart").build())
    }

    fun trackFacebookSignInSuccess() {
        sendEvent(TrackerParams.builder("facebookSignInSuccess").build())
    }

    fun trackScratchedScratchCardWin() {
        sendEvent(TrackerParams.builder("scratchedScratchCardWin").build())
    }

    /**
     * The filter value becomes the event id, so every filter shows up as a separate id under the
     * single filteredFeed event.
     */
    fun trackFilteredFeed(filter: String) {
        sendEvent(TrackerParams.builder("filteredFeed").setId(filter).build())
    }

    fun navigateToProfileTab() {
        navigate("/profile_tab")
    }

    fun trackGoogleRegistrationSuccess() {
        track(TrackerParams.builder("googleRegistrationSuccess").build())
    }

    /**
     * Only the text after the first "/" is kept. "news/123" gives "/article/123", "a/b/c" gives
     * "/article/b/c", and an id with no "/" is kept whole, because substringAfter then returns the
     * original string.
     */
    fun navigateToArticle(id: String) {
        navigate("/article/" + id.substringAfter("/"))
    }

    fun trackLoginPurchaseLost() {
        sendEvent(TrackerParams.builder("loginPurchaseLost").build())
    }

    /**
     * The id is inserted without encoding: "12" gives "/deals/12", and a value containing "/" adds
     * extra path segments.
     */
    fun navigateToDeal(id: String) {
        navigate("/deals/$id")
    }

    fun trackMagicSignInAuthorizationFailed() {
        sendEvent(TrackerParams.builder("magicSignInAuthorizationFailed").build())
    }

    fun navigateToProfileEditScreen() {
        navigate("profileEditScreen")
    }

    fun trackMagicSignInAuthorizationSucceeded() {
        sendEvent(TrackerParams.builder("magicSignInAuthorizationSucceeded").build())
    }

    /**
     * The title and page are inserted without encoding. Title Spring and page 3 give
     * "/epaper/Spring/3", with the Int written in decimal.
     */
    fun navigateToEPaper(title: String, page: Int) {
        navigate("/epaper/$title/$page")
    }

    fun trackMagicSignInRequestFail() {
        sendEvent(TrackerParams.builder("magicSignInRequestFail").build())
    }

    fun navigateToFavourites() {
        navigate("/favourites")
    }

    fun trackMagicSignInRequestSuccess() {
        sendEvent(TrackerParams.builder("magicSignInRequestSuccess").build())
    }

    fun navigateToDiscover() {
        navigate("/discover")
    }

    fun trackMagicRegistrationFail() {
        sendEvent(TrackerParams.builder("magicRegistrationFail").build())
    }

    fun navigateToFaq() {
        // Static pages share the /sonderseiten/ prefix, as do the impressum, privacy policy,
        // bought products and more screens below.
        navigate("/sonderseiten/faq")
    }

    fun trackMagicRegistrationSuccess() {
        sendEvent(TrackerParams.builder("magicRegistrationSuccess").build())
    }

    fun navigateToImpressum() {
        navigate("/sonderseiten/impressum")
    }

    fun trackOneClickShoppingCard() {
        sendEvent(TrackerParams.builder("oneClickShoppingCard").build())
    }

    fun navigateToSplash() {
        navigate("/splash")
    }

    /**
     * The opened item's id becomes the event id. The deal, product and zodiac open events below
     * follow the same pattern.
     */
    fun trackOpenArticle(id: String) {
        sendEvent(TrackerParams.builder("openArticle").setId(id).build())
    }

    fun navigateToPrivacyPolicy() {
        navigate("/sonderseiten/datenschutz")
    }

    fun trackOpenDeal(id: String) {
        sendEvent(TrackerParams.builder("openDeal").setId(id).build())
    }

    fun navigateToProduct(title: String) {
        navigate("/product/$title")
    }

    fun trackOpenDealThroughDeallist(id: String) {
        sendEvent(TrackerParams.builder("openDealThroughDeallist").setId(id).build())
    }

    fun navigateToBoughtProducts() {
        navigate("/sonderseiten/boughtProducts")
    }

    fun trackOpenDealList() {
        sendEvent(TrackerParams.builder("openDealList").build())
    }

    fun navigateToRegistrationTerms() {
        navigate("/registrationTerms")
    }

    fun navigateToDeeplinks() {
        navigate("openDeeplinks")
    }

    fun navigateToRegistrationUserData() {
        navigate("/registrationUserData")
    }

    fun trackTappedEditProfile() {
        sendEvent(TrackerParams.builder("tappedEditProfile").build())
    }

    fun navigateToMore() {
        navigate("/sonderseiten/mehr")
    }

    fun trackOpenEPaper(id: String, cardTitle: String) {
        track(TrackerParams.builder("openEPaper").build())
    }

    fun navigateToShopfinder() {
        navigate("/shopfinder")
    }

    fun trackOpenFavourites() {
        sendEvent(TrackerParams.builder("openFavourites").build())
    }

    fun navigateToCards() {
        navigate("/cards")
    }

    /**
     * The event name writes FAQ in capitals, unlike the method name, so the event is reported as
     * openFAQ. The support email event from the FAQ does the same.
     */
    fun trackOpenFaq() {
        sendEvent(TrackerParams.builder("openFAQ").build())
    }

    fun navigateToLogin() {
        navigate("/login")
    }

    fun trackOpenAbout() {
        sendEvent(TrackerParams.builder("openAbout").build())
    }

    fun navigateToTooYoung() {
        navigate("/tooYoung")
    }

    fun trackOpenPrivacy() {
        sendEvent(TrackerParams.builder("openPrivacy").build())
    }

    fun navigateToVideoView(path: String) {
        navigate("/videoview/$path")
    }

    fun trackOpenProduct(id: String) {
        sendEvent(TrackerParams.builder("openProduct").setId(id).build())
    }

    fun navigateToZodiac(id: String) {
        navigate("/zodiac/$id")
    }

    fun trackOpenPurchases() {
        sendEvent(TrackerParams.builder("openPurchases").build())
    }

    fun trackScrollToScratchCard() {
        sendEvent(TrackerParams.builder("scrollToScratchCard").build())
    }

    fun trackOpenAccount() {
        sendEvent(TrackerParams.builder("openAccount").build())
    }

    fun trackShareArticle(id: String) {
        track(TrackerParams.builder("share").setId("Article").build())
    }

    /**
     * The id is nullable and is forwarded unchanged to setId.
     */
    fun trackOpenShopfinder(id: String?) {
        sendEvent(TrackerParams.builder("openShopfinder").setId(id).build())
    }

    /**
     * Every share event uses the single event name share and differs only in a fixed id naming the
     * content type: Article, Deal, Product or Zodiac.
     */
    fun trackShareDeal() {
        track(TrackerParams.builder("share").setId("Deal").build())
    }

    fun trackOpenDealTabBar() {
        sendEvent(TrackerParams.builder("openDealTabBar").build())
    }

    fun trackOpenCard() {
        sendEvent(TrackerParams.builder("openCard").build())
    }

    fun trackShareProduct() {
        track(TrackerParams.builder("share").setId("Product").build())
    }

    fun navigateToDealTab() {
        navigate("/dealTab")
    }

    /**
     * Sign-in and sign-up send the same openLogin event name and are told apart only by the id
     * signIn or signUp.
     */
    fun trackOpenLoginSignIn() {
        sendEvent(TrackerParams.builder("openLogin").setId("signIn").build())
    }

    fun trackShareZodiac() {
        track(TrackerParams.builder("share").setId("Zodiac").build())
    }

    /**
     * The event name uses the snake_case form ad_tapped, and the id names the ad format. Banner is
     * the only format sent here.
     */
    fun trackAdBannerTapped() {
        sendEvent(TrackerParams.builder("ad_tapped").setId("Banner").build())
    }

    fun trackLogout() {
        sendEvent(TrackerParams.builder("logout").build())
    }

    fun trackSearchBarSearchButtonClickedShops() {
        sendEvent(TrackerParams.builder("searchBarSearchButtonClickedShops").build())
    }

    /**
     * The product variant below builds the same "id (name)" string, so favourites of both kinds
     * are reported with readable names next to their ids.
     */
    fun trackAddedFavoriteDeal(id: String, name: String) {
        track(TrackerParams.builder("addedFavoriteDeal").setId("$id ($name)").build())
    }

    fun trackOpenLoginSignUp() {
        sendEvent(TrackerParams.builder("openLogin").setId("signUp").build())
    }

    /**
     * Uses the iapId as the event id, like the two coupon validation events above, so these events
     * share one id scheme.
     */
    fun trackActivatedShoppingCardFromCode(iapId: String) {
        sendEvent(TrackerParams.builder("activatedShoppingCardFromCode").setId(iapId).build())
    }

    fun trackAddedFavoriteProduct(id: String, name: String) {
        track(TrackerParams.builder("addedFavoriteProduct").setId("$id ($name)").build())
    }

    fun trackTappedRegisterFromProfile() {
        sendEvent(TrackerParams.builder("tappedRegisterFromProfile").build())
    }

    fun trackBoughtShoppingCard() {
        sendEvent(TrackerParams.builder("boughtShoppingCard").build())
    }

    fun trackAllowedLocationAccess() {
        sendEvent(TrackerParams.builder("allowedLocationAccess").build())
    }

    fun trackOpenedSupportEmailFromCouponValidationFailure() {
        sendEvent(TrackerParams.builder("openedSupportEmailFromCouponValidationFailure").build())
    }

    fun trackTappedBuyShoppingCard() {
        sendEvent(TrackerParams.builder("tappedBuyShoppingCard").build())
    }

    fun trackUserDidSwipeArticle() {
        sendEvent(TrackerParams.builder("userDidSwipeArticle").build())
    }

    fun trackOpenedSupportEmailFromFaq() {
        sendEvent(TrackerParams.builder("openedSupportEmailFromFAQ").build())
    }

    fun trackTrackingConsentAccepted() {
        sendEvent(TrackerParams.builder("trackingConsentAccepted").build())
    }

    fun trackCloseAccount() {
        sendEvent(TrackerParams.builder("closeAccount").build())
    }

    /**
     * The whole url becomes the event id, so each distinct address appears as its own id value.
     */
    fun trackOpenedWebsite(url: String) {
        sendEvent(TrackerParams.builder("openedWebsite").setId(url).build())
    }

    fun trackTrackingConsentRejected() {
        sendEvent(TrackerParams.builder("trackingConsentRejected").build())
    }

    fun trackTappedCloseShopfinder() {
        sendEvent(TrackerParams.builder("tappedCloseShopfinder").build())
    }

    /**
     * As with trackOpenedWebsite, the video url is sent unchanged as the id.
     */
    fun trackPlayVideo(url: String) {
        sendEvent(TrackerParams.builder("playVideo").setId(url).build())
    }

    fun navigateToTracking() {
        navigate("/tracking")
    }

    fun trackCloseLogin() {
        sendEvent(TrackerParams.builder("closeLogin").build())
    }

    /**
     * Only the open event carries the zodiac id. trackCloseZodiac sends a bare event, so open and
     * close can only be paired by their order.
     */
    fun trackOpenZodiac(id: String) {
        sendEvent(TrackerParams.builder("openZodiac").setId(id).build())
    }

    fun trackUnregisterForNewsletterFromProfile() {
        sendEvent(TrackerParams.builder("unregisterForNewsletterFromProfile").build())
    }

    fun trackCloseZodiac() {
        sendEvent(TrackerParams.builder("closeZodiac").build())
    }

    /**
     * Item, name and pager are joined into one id: pager hero, item 7 and name Summer give "7
     * (Summer), hero".
     */
    fun trackCarouselElementOpened(pagerId: String, itemId: String, itemName: String) {
        sendEvent(TrackerParams.builder("carouselElementOpened").setId("$itemId ($itemName), $pagerId").build())
    }

    fun trackUpdateEmail() {
        sendEvent(TrackerParams.builder("updateEmail").build())
    }

    fun trackCopiedScratchcardCodeToClipboard(id: String, name: String) {
        track(TrackerParams.builder("copiedScratchcardCodeToClipboard").setId("$id ($name)").build())
    }

    fun trackParticipationLotterySuccessful() {
        sendEvent(TrackerParams.builder("participationLotterySuccessful").build())
    }

    fun trackPresentUpdateEmailView() {
        sendEvent(TrackerParams.builder("presentUpdateEmailView").build())
    }

    fun trackResumed() = navigateToShopfinder()

    /**
     * Full purchase event: id, category and name go through dedicated setters, and orderId, brand,
     * quantity, price and currency go in as extras under the keys orderid, brand, quantity, price
     * and currency. quantity is typed Any, so callers may pass any value. This overload takes
     * eight parameters and the checkout one takes six, so a call always matches exactly one of
     * them.
     */
    fun trackPurchase(id: String, orderId: String?, brand: String, quantity: Any, price: Double, currency: String, category: String, name: String) =
        track(TrackerParams.builder("ecommerce_purchase").setId(id).setCategory(category).setName(name).putExtra("orderid", orderId)
            .putExtra("brand", brand).putExtra("quantity", quantity).putExtra("price", price).putExtra("currency", currency).build())

    /** Sent when a purchase starts, before its price and order id are known. */
    fun trackPurchase(id: String, brand: String, quantity: Int, currency: String, category: String, name: String) =
        track(TrackerParams.builder("ecommerce_initial_checkout").setId(id).setCategory(category).setName(name)
            .putExtra("brand", brand).putExtra("quantity", quantity).putExtra("currency", currency).build())
}
