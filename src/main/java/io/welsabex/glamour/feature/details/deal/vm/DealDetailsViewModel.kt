/*
 * Backs a deal detail screen by exposing LiveData derived from DealDetailsDataProvider (items,
 * title, header, loading and coupon state) and by turning user actions into events on three
 * streams: navigation targets, a finish signal and codes to copy. Most handlers wrap an
 * AppNavigation destination in a TrackedDirection whose track lambda records the matching
 * analytics event. Construction calls openShop(id) once every derived LiveData above the init
 * block exists; reloadDeal repeats that call and retryLoading calls refresh instead. Coupon taps
 * go through dispatchCouponClick to either code copying or URL navigation, and purchasable cards
 * start a purchase flow once config has loaded.
 */
package io.welsabex.glamour.feature.details.deal.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import de.lanvevio.android.R
import io.welsabex.glamour.AppNavigation
import io.welsabex.glamour.analytics.GlamourAnalyticsTracker
import io.welsabex.glamour.extensions.combineWithPair
import io.welsabex.glamour.feature.billing.PurchaseFlowProvider
import io.welsabex.glamour.feature.details.deal.dataprovider.DealDetailsDataProvider
import io.welsabex.glamour.feature.details.shared.vm.DetailViewModel
import io.welsabex.glamour.feature.details.shared.vm.DetailsViewModel
import io.welsabex.glamour.feature.shared.Result
import io.welsabex.glamour.feature.shared.directions.TrackedDirection
import io.welsabex.glamour.feature.shared.directions.toNavigationTarget
import io.welsabex.glamour.feature.shared.resources.ResourcesProvider
import io.welsabex.glamour.feature.shared.vm.PagerItemViewModel
import io.welsabex.glamour.interactor.ConfigInteractor
import io.welsabex.glamour.legacy.navigation.LegacyDirection
import io.welsabex.glamour.legacy.navigation.NavigationTarget
import io.welsabex.glamour.navigation.NavigationEvent
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class DealDetailsViewModel(
    private val dataProvider: DealDetailsDataProvider,
    private val resources: ResourcesProvider,
    private val getConfigInteractor: ConfigInteractor,
    private val appTracker: GlamourAnalyticsTracker,
    private val billingInteractor: PurchaseFlowProvider,
    private val id: String,
) : ViewModel(),
    DetailsViewModel {

    private val mutableNavigationEvents = MutableLiveData<NavigationEvent<NavigationTarget>>()
    val navigationEvents: LiveData<NavigationEvent<NavigationTarget>> = mutableNavigationEvents

    private val mutableFinishEvents = MutableLiveData<NavigationEvent<Unit>>()
    val finishEvents: LiveData<NavigationEvent<Unit>> = mutableFinishEvents

    private val mutableCopyCodeEvents = MutableLiveData<NavigationEvent<String>>()
    val copyCodeEvents: LiveData<NavigationEvent<String>> = mutableCopyCodeEvents

    private val reviewEnabled = dataProvider.isError()

    private val mutableVisible = MutableLiveData<Boolean>()
    val visible: LiveData<Boolean> = mutableVisible

    /**
     * Because this is a getter, each access builds a new mapped LiveData, so every observer of a
     * separate instance sends its own add or remove favorite event for each value emitted by
     * dataProvider.isError().
     */
    val trackingState
        get() = reviewEnabled.map {
            sendTrackingEvent(it)
            it
        }

    private val deal = dataProvider.getDeal()
    val screenState = dataProvider.getErrorEvents()

    // Coupons are shown separately; text links are dropped when a code link coupon is present.
    val items = dataProvider.getItems().map {
        it.filterNot { item -> item is DetailViewModel.TitleViewModel }
            .let { items ->
                if (items.any { item -> item is DetailViewModel.CouponViewModel.CodeLinkViewModel }) {
                    it.filterNot { item -> item is DetailViewModel.TextLinkViewModel }
                } else {
                    it
                }
            }
            .filterNot { item -> item is DetailViewModel.CouponViewModel }
    }
    val relatedItems = dataProvider.getShops()
    /**
     * Tracking calls read dealTitle.value, which a mapped LiveData only updates while it is
     * observed, so an unobserved or not yet loaded title is sent as an empty string.
     */
    val dealTitle: LiveData<String> = deal.map { it.title }.distinctUntilChanged()
    val loadingVisible = dataProvider.isLoading()
    val offersVisible = dataProvider.isEmpty2()
    val headerState = dataProvider.getHeader()
    val buyEnabled = dataProvider.isFavorite()

    private val navigationItem =
        dataProvider.getItems().map { it.filterIsInstance<DetailViewModel.TitleViewModel>().firstOrNull() }

    private fun sendTrackingEvent(it: Boolean) {
        if (it) appTracker.trackAddedFavoriteDeal(
            id,
            dealTitle.value.orEmpty(),
        ) else appTracker.trackRemovedFavoriteDeal(id, dealTitle.value.orEmpty())
    }

    /**
     * Inactive codes are ignored entirely: no tracking and no copy event.
     */
    override fun showItem(item: DetailViewModel.CouponViewModel.CodeViewModel) {
        if (item.isActive) {
            appTracker.trackCopiedScratchcardCodeToClipboard(
                id,
                dealTitle.value.orEmpty(),
            )
            mutableCopyCodeEvents.value = NavigationEvent(item.code)
        }
    }

    override fun showDetails(item: DetailViewModel.CardViewModel) {
        // A card whose purchasable is null does nothing, not even tracking.
        item.purchasable?.let {
            appTracker.trackOneClickShoppingCard()
            appTracker.trackTappedBuyShoppingCard()
            viewModelScope.launch {
                // The collector runs until viewModelScope is cancelled, so observePurchase is
                // called again for every later Success emission and non-success results are
                // skipped; each tap launches another collector.
                getConfigInteractor.configFlow().collect { result ->
                    if (result is Result.Success) {
                        billingInteractor.observePurchase(
                            it,
                            result.data.shouldUseFallbackPayment,
                        )
                    }
                }
            }
        }
    }

    /**
     * Returns true and emits a navigation event only when the URL resolves to a target; an
     * unresolvable URL returns false and emits nothing.
     */
    override fun isValid(url: String) =
        url.toNavigationTarget(appTracker)?.let {
            mutableNavigationEvents.value = NavigationEvent(it)
            true
        } ?: false

    override fun showError(item: DetailViewModel.DealTeaserViewModel) {
        mutableNavigationEvents.value = NavigationEvent(
            TrackedDirection(
                AppNavigation.showDealDetail(item.id),
                track = {
                    appTracker.trackOpenDeal(item.id)
                },
            ),
        )
    }

    override fun showLoading() {
        mutableNavigationEvents.value = NavigationEvent(
            TrackedDirection(
                AppNavigation.showHelp(),
                track = {
                    appTracker.trackOpenFaq()
                },
            ),
        )
    }

    override fun hideLoading() {
        // Sends the screen a finish signal through finishEvents rather than a navigation target.
        mutableFinishEvents.value = NavigationEvent(Unit)
    }

    override fun openDetails(item: DetailViewModel.CardViewModel) {
        mutableNavigationEvents.value = NavigationEvent(
            TrackedDirection(
                AppNavigation.showVoucher(),
                track = {
                    appTracker.trackRedeemVoucherShoppingCard(item.id)
                },
            ),
        )
    }

    override fun close() {
        // Emits the same shopping card navigation as openPromotions.
        mutableNavigationEvents.value = NavigationEvent(
            TrackedDirection(
                AppNavigation.showShoppingCard(),
                track = {
                    appTracker.trackOpenCard()
                },
            ),
        )
    }

    override fun showDialog(item: DetailViewModel.ProductTeaserViewModel) {
        mutableNavigationEvents.value = NavigationEvent(
            TrackedDirection(
                AppNavigation.showProductDetail(item.id),
                track = {
                    appTracker.trackOpenProduct(item.id)
                },
            ),
        )
    }

    fun dispatchCouponClick(coupon: DetailViewModel.CouponViewModel) {
        (coupon as? DetailViewModel.CouponViewModel.CodeViewModel)?.let {
            showItem(it)
        } ?: (coupon as? DetailViewModel.CouponViewModel.CodeLinkViewModel)?.let {
            isValid(it.url)
        }
    }

    /**
     * Returning true tells the Android menu system the selection was handled; only action_share is
     * consumed.
     */
    fun onMenuItemSelected(itemId: Int) = when (itemId) {
        R.id.action_share -> {
            // The returned value is not used here.
            dataProvider.getCurrentDeal()
            true
        }
        else -> false
    }

    override fun showMessage(item: DetailViewModel.BarcodeViewModel) {
        AppNavigation
            .showBarcode(
                item.title.orEmpty(),
                item.code,
            ).also {
                // Barcode navigation is wrapped in LegacyDirection and sends no tracking event; a
                // null title becomes an empty string.
                mutableNavigationEvents.value = NavigationEvent(LegacyDirection(it))
            }
    }

    fun openPromotions() {
        mutableNavigationEvents.value = NavigationEvent(
            TrackedDirection(AppNavigation.showShoppingCard(), track = {
                appTracker.trackOpenCard()
            }),
        )
    }

    override fun refresh() {
        mutableNavigationEvents.value = NavigationEvent(
            TrackedDirection(
                AppNavigation.showNewSignUp(),
                track = {
                    appTracker.trackOpenLoginSignUp()
                },
            ),
        )
    }

    fun reloadDeal() {
        dataProvider.openShop(id)
    }

    /**
     * Takes the first coupon from the unfiltered item list, giving null when there is none; items
     * itself never contains coupons.
     */
    val selectedCoupon: LiveData<DetailViewModel.CouponViewModel?> =
        dataProvider.getItems().map {
            it.filterIsInstance<DetailViewModel.CouponViewModel>().firstOrNull()
        }

    val couponText = selectedCoupon.map {
        // A null coupon or a blank title both fall back to the deal_unlock string, so the text is
        // never empty, e.g. no coupon gives the unlock label.
        if (it?.title.isNullOrEmpty()) resources.getString(R.string.deal_unlock) else it?.title
    }

    /**
     * True when a coupon exists or loadingVisible is true; for example, no coupon while loading
     * gives false || true = true, and no coupon when not loading gives false.
     */
    val couponEnabled =
        selectedCoupon.map { it != null }.combineWithPair(loadingVisible)
            .map { (a, b) -> a || b }

    init {
        // Kotlin runs initializers in declaration order, so every LiveData declared above is
        // already wired to the provider before loading starts.
        dataProvider.openShop(id)
    }

    fun setVisibleFlag(visible: Boolean) {
        mutableVisible.value = visible
    }

    fun fetchDeal(dealId: String) {
        // Only passes the id to the provider; unlike reloadDeal it does not call openShop.
        dataProvider.setDealId(dealId)
    }

    override fun onPagerItemClicked(pagerId: String, item: PagerItemViewModel) {
        // Items without an id produce no navigation and no tracking.
        item.id?.let {
            mutableNavigationEvents.value = NavigationEvent(TrackedDirection(
                AppNavigation.showVideo(it),
                track = {
                    appTracker.trackPlayVideo(it)
                },
            ))
        }
    }

    fun retryLoading() {
        dataProvider.refresh()
    }

    /**
     * The parameter shadows the property: this.id is the view model's own id, while the parameter
     * is passed as the second argument and is the one tracked.
     */
    override fun copyToClipboard(id: String) {
        mutableNavigationEvents.value = NavigationEvent(
            TrackedDirection(
                AppNavigation.showShopfinder(
                    this.id,
                    id,
                    io.welsabex.glamour.feature.shopfinder.ui.ShopfinderFragment.Type.DEALS,
                ),
                track = {
                    appTracker.trackOpenShopfinder(id)
                },
            ),
        )
    }

    override fun showBanner(item: DetailViewModel.ArticleTeaserViewModel) {
        // Both the article destination and the tracked event use the teaser's id.
        mutableNavigationEvents.value = NavigationEvent(TrackedDirection(
            AppNavigation.showArticle(item.id),
            track = {
                appTracker.trackOpenArticle(item.id)
            },
        ))
    }
}
