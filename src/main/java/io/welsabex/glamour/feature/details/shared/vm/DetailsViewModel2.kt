/*
 * A base for details-screen view models that turns user actions into one-shot events on two Rx
 * streams, one for navigation targets and one for purchases. Most handlers wrap an AppNavigation
 * direction and an analytics callback in a TrackedDirection and push it to the navigation subject.
 * Observers of navigationEvents carry the navigation out. Subclasses supply the LiveData screen
 * state, the page selection check and refresh2.
 */
package io.welsabex.glamour.feature.details.shared.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.welsabex.glamour.AppNavigation
import io.welsabex.glamour.analytics.GlamourAnalyticsTracker
import io.welsabex.glamour.feature.shared.directions.TrackedDirection
import io.welsabex.glamour.feature.shared.directions.toNavigationTarget
import io.welsabex.glamour.feature.shared.vm.PagerItemViewModel
import io.welsabex.glamour.feature.shopfinder.ui.ShopfinderFragment
import io.welsabex.glamour.legacy.core.ResourceStatus
import io.welsabex.glamour.legacy.navigation.LegacyDirection
import io.welsabex.glamour.legacy.navigation.NavigationTarget
import io.welsabex.glamour.repository.billing.PurchasableItem

abstract class DetailsViewModel2(private val appTracker: GlamourAnalyticsTracker) : ViewModel(), DetailsViewModel {

    /**
     * A PublishSubject does not replay, so only current subscribers get an event; anything emitted
     * before the view subscribes is lost.
     */
    private val navigationSubject: PublishSubject<NavigationTarget> = PublishSubject.create()
    val navigationEvents: Observable<NavigationTarget> = navigationSubject

    private val purchaseSubject: PublishSubject<PurchasableItem> = PublishSubject.create()
    val purchaseEvents: Observable<PurchasableItem> = purchaseSubject

    /**
     * Only cards with a purchasable item react. Two analytics events are tracked first, then the
     * item is emitted, and cards with a null purchasable do nothing.
     */
    override fun showDetails(item: DetailViewModel.CardViewModel) {
        item.purchasable?.let {
            appTracker.trackOneClickShoppingCard()
            appTracker.trackTappedBuyShoppingCard()
            purchaseSubject.onNext(it)
        }
    }

    /**
     * Returns true and emits the target when the URL maps to one. An unrecognised URL returns
     * false and emits nothing.
     */
    override fun isValid(url: String): Boolean {
        return url.toNavigationTarget(appTracker)?.also(navigationSubject::onNext) != null
    }

    abstract val bottomAction: LiveData<DetailViewModel.BottomActionViewModel?>
    abstract val loading: LiveData<Boolean>
    abstract val teasers: LiveData<List<PagerItemViewModel>>
    abstract val coupons: LiveData<List<DetailViewModel>>
    abstract val nearestShops: LiveData<NearestShops>
    abstract val alerts: LiveData<ResourceStatus>
    abstract val pageTitle: LiveData<String>
    abstract val isLoggedIn: LiveData<Boolean>
    abstract val isPremium: LiveData<Boolean>
    abstract val isOffline: LiveData<Boolean>

    abstract fun isPageSelected(position: Int): Boolean
    abstract fun refresh2()
    /**
     * Opens the deal detail for the teaser's id; the tracking runs through the track lambda rather
     * than being called here.
     */
    override fun showError(item: DetailViewModel.DealTeaserViewModel) {
        navigationSubject.onNext(TrackedDirection(
            navDirections = AppNavigation.showDealDetail(item.id),
            track = { appTracker.trackOpenDeal(item.id) }))
    }

    /**
     * Opens the help screen, tracked as an FAQ open.
     */
    override fun showLoading() {
        navigationSubject.onNext(TrackedDirection(
            navDirections = AppNavigation.showHelp(),
            track = { appTracker.trackOpenFaq() }))
    }

    /**
     * Opens the voucher screen and tracks the card id.
     */
    override fun openDetails(item: DetailViewModel.CardViewModel) {
        navigationSubject.onNext(TrackedDirection(
            navDirections = AppNavigation.showVoucher(),
            track = { appTracker.trackRedeemVoucherShoppingCard(item.id) }))
    }
    /**
     * Opens the shopping card screen.
     */
    override fun close() {
        navigationSubject.onNext(TrackedDirection(
            navDirections = AppNavigation.showShoppingCard(),
            track = { appTracker.trackOpenCard() }))
    }
    /**
     * Emits an untracked LegacyDirection; a null title becomes an empty string.
     */
    override fun showMessage(item: DetailViewModel.BarcodeViewModel) {
        navigationSubject.onNext(LegacyDirection(AppNavigation.showBarcode(item.title ?: "", item.code)))
    }

    /**
     * Opens the sign-up screen.
     */
    override fun refresh() {
        navigationSubject.onNext(TrackedDirection(
            navDirections = AppNavigation.showNewSignUp(),
            track = { appTracker.trackOpenLoginSignUp() }))
    }

    /**
     * Pager items without an id are ignored; otherwise the id opens a video and is tracked.
     */
    override fun onPagerItemClicked(pagerId: String, item: PagerItemViewModel) {
        item.id?.let {
            navigationSubject.onNext(TrackedDirection(
                navDirections = AppNavigation.showVideo(it),
                track = { appTracker.trackPlayVideo(it) }))
        }
    }
    /**
     * Opens the product detail for the item's id.
     */
    override fun showDialog(item: DetailViewModel.ProductTeaserViewModel) {
        navigationSubject.onNext(TrackedDirection(
            navDirections = AppNavigation.showProductDetail(item.id),
            track = { appTracker.trackOpenProduct(item.id) }))
    }

    /**
     * Opens the shop finder of type DEALS with the given id as its second argument and null as its
     * first.
     */
    override fun copyToClipboard(id: String) {
        navigationSubject.onNext(TrackedDirection(
            navDirections = AppNavigation.showShopfinder(null, id, ShopfinderFragment.Type.DEALS),
            track = { appTracker.trackOpenShopfinder(id) }))
    }
    /**
     * Opens the article for the teaser's id.
     */
    override fun showBanner(item: DetailViewModel.ArticleTeaserViewModel) {
        navigationSubject.onNext(TrackedDirection(
            navDirections = AppNavigation.showArticle(item.id),
            track = { appTracker.trackOpenArticle(item.id) }))
    }
}
