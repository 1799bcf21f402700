/*
 * Builds the LiveData streams a deal detail screen reads, all of them driven by one deal id.
 * openShop sets that id, and the id switches dealResult to a new interactor call. From dealResult
 * come the current deal, a loading or failure status, the pager items for images and video, the
 * nearby shops for the deal's brand and the rows built by buildDealItems. The rows also depend on
 * the shopping-week config and on the nearby shops. selectShop picks one of those shops by id, and
 * the favourite state compares the stored favourite ids with the current deal id.
 */
package io.welsabex.glamour.feature.details.deal.dataprovider

import android.util.Log
import androidx.core.text.parseAsHtml
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.toLiveData
import de.lanvevio.android.R
import io.reactivex.BackpressureStrategy
import io.welsabex.glamour.analytics.GlamourAnalyticsTracker
import io.welsabex.glamour.extensions.combineWithPair
import io.welsabex.glamour.extensions.combineToTriple
import io.welsabex.glamour.extensions.mapNotNull
import io.welsabex.glamour.feature.details.shared.vm.DetailViewModel
import io.welsabex.glamour.feature.details.shared.vm.DetailsAccess
import io.welsabex.glamour.feature.details.shared.vm.NearestShops
import io.welsabex.glamour.feature.details.shared.vm.toArticleTeasers
import io.welsabex.glamour.feature.details.shared.vm.toBarcodes
import io.welsabex.glamour.feature.details.shared.vm.toBoughtCard
import io.welsabex.glamour.feature.details.shared.vm.toCouponCodes
import io.welsabex.glamour.feature.details.shared.vm.toDealInfo
import io.welsabex.glamour.feature.details.shared.vm.toImageUrl
import io.welsabex.glamour.feature.details.shared.vm.toProductTeasers
import io.welsabex.glamour.feature.details.shared.vm.toRegister
import io.welsabex.glamour.feature.details.shared.vm.toRestrictionText
import io.welsabex.glamour.feature.shared.Result
import io.welsabex.glamour.feature.shared.resources.ResourcesProvider
import io.welsabex.glamour.feature.shared.toBounds
import io.welsabex.glamour.feature.shared.vm.PagerItemViewModel
import io.welsabex.glamour.feature.shopfinder.dataprovider.ShopDataProvider2
import io.welsabex.glamour.interactor.AccountInteractor
import io.welsabex.glamour.interactor.ConfigInteractor
import io.welsabex.glamour.interactor.DealDetails
import io.welsabex.glamour.interactor.DealInteractor
import io.welsabex.glamour.interactor.FavoriteDealsInteractor
import io.welsabex.glamour.interactor.ProductDetailsInteractor
import io.welsabex.glamour.interactor.ShareInteractor
import io.welsabex.glamour.interactor.ShopsNearMeInteractor
import io.welsabex.glamour.legacy.core.ResourceStatus
import io.welsabex.glamour.repository.glamour.Deal
import io.welsabex.glamour.repository.glamour.Shop
import io.welsabex.glamour.repository.glamour.SizeAwareImageResource

class DealDataProviderImpl(
    private val resources: ResourcesProvider,
    private val favouritesInteractor: FavoriteDealsInteractor,
    private val dealDetailsInteractor: DealInteractor,
    private val shopsNearMeInteractor: ShopsNearMeInteractor,
    private val shareInteractor: ShareInteractor,
    private val configInteractor: ConfigInteractor,
    private val userInteractor: AccountInteractor,
    shoppingCardsInteractor: ProductDetailsInteractor,
    private val appTracker: GlamourAnalyticsTracker
) : DealDetailsDataProvider {

    /**
     * Nothing is fetched until openShop sets a value. Each new id makes switchMap drop the
     * previous getDeal source and follow a new one.
     */
    private val dealId = MutableLiveData<String>()
    private val dealResult = dealId.switchMap { dealDetailsInteractor.getDeal(it) }
    private val loggedIn = userInteractor.getSpamOptInLiveData()
    /**
     * mapNotNull drops results without a value, so this stream emits only loaded deals.
     * getCurrentDeal reads its latest value.
     */
    private val currentDeal = dealResult.mapNotNull { it.value }.map { it.deal }
    /**
     * A failure without a message becomes Failure(""), so the status always carries a string.
     */
    private val dealResource = dealResult.map {
        when (it) {
            is Result.Loading -> ResourceStatus.Loading
            is Result.Success -> ResourceStatus.Success
            is Result.Failure -> ResourceStatus.Failure(it.message ?: "")
        }
    }

    /**
     * Errors in the product-details stream end it with false, so the screen does not fail. LATEST
     * keeps only the newest value when the consumer is slow.
     */
    private val shoppingCardsEnabled = shoppingCardsInteractor
        .observeProductDetails(false)
        .map {
            it.cards.isNotEmpty()
        }
        .onErrorReturn {
            false
        }
        .toFlowable(BackpressureStrategy.LATEST)
        .toLiveData()

    private val dealItems =
        dealResult.mapNotNull { it.value }.map { detailContent ->
            val deal = detailContent.deal
            // Each image becomes a pager item keyed by its url. For example, two images and a
            // video give three items, with the video item first.
            val images = deal.images.map {
                PagerItemViewModel(it.url, imageUrl = it)
            }
            // the video, if any, is shown in front of the images
            deal.video?.let { videoUrl ->
                listOf(
                    PagerItemViewModel(
                        videoUrl,
                        imageUrl = SizeAwareImageResource(videoUrl, -1, -1),
                        action = videoUrl,
                        showPlay = true
                    )
                ) + images
            } ?: images
        }
    private val dealDetails =
        dealResult.switchMap {
            // While no deal value is present, or the deal has no brand id, the query uses an empty
            // brand id.
            shopsNearMeInteractor.getShopsNearMe(it.value?.deal?.brand?.id ?: "")
        }.map { nearestShops ->
            NearestShops(
                nearestShops.shops.toImageUrl(),
                nearestShops.permissionGranted,
                nearestShops.shops,
                nearestShops.location?.toBounds(5.0)
            )
        }

    /**
     * A missing config value counts as no shopping week.
     */
    private val shoppingWeek = configInteractor.configLiveData().map { it.value?.isShoppingWeek ?: false }

    /**
     * When the deal result has no data, the list of rows is empty.
     */
    private val detailItems = combineToTriple(dealResult.map { it.data }, dealDetails, shoppingWeek)
        .map { (dealResult, dealDetails, isShoppingWeekEnabled) ->
            dealResult?.run {
                // The map row needs three things here: shopping week, granted location permission
                // and at least one nearby shop. buildDealItems also requires the deal to be valid
                // at POS and to have a non-empty brand id.
                val isMapVisible = isShoppingWeekEnabled && dealDetails.hasPermission && dealDetails.shops.isNotEmpty()
                buildDealItems(this, isMapVisible)
            } ?: emptyList()
        }

    private val favouritesData = favouritesInteractor.getFavoriteDealsIds()
    /**
     * This is true when the current id is among the favourite ids. For example, ids [a, b] with id
     * b give true.
     */
    private val favouriteState: LiveData<Boolean> = favouritesData.combineWithPair(dealId).map { (ids, id) ->
        ids.any { it == id }
    }

    private val productIdLiveData = MutableLiveData<String>()

    /**
     * An empty id emits null. Any other id follows filteredShops and emits the shop with that id,
     * or null if none matches. filteredShops is declared below, but this lambda runs only once an
     * id is set, which is after construction.
     */
    private val selectedShop: LiveData<Shop?> = productIdLiveData.switchMap { id ->
        if (id.isEmpty()) liveData<Shop?> { emit(null) }
        else {
            filteredShops.map { (shops, _) ->
                shops.find { it.id == id }
            }
        }
    }

    private val filteredShops = dealDetails.map {
        // Every nearby shop is passed, with an empty second list.
        ShopDataProvider2.FilteredShops(it.shops, emptyList())
    }

    /**
     * Builds the rows in a fixed order: deal info, HTML text, an access-dependent restriction or
     * register row, coupon codes, the link, the barcode title and barcodes, the map, then article
     * and product teasers. Each optional part is skipped when its data or extension result is
     * null.
     */
    private fun buildDealItems(
        content: DealDetails,
        hasMap: Boolean
    ): List<DetailViewModel> {
        val items = mutableListOf<DetailViewModel>()

        val deal = content.deal

        items += deal.toDealInfo()
        items += DetailViewModel.TextViewModel(deal.text.parseAsHtml())
        val accessibility = content.cardAccessibility
        // With registration access, a register row is added only while access is not enabled.
        // Access types not listed here only log an error and add nothing.
        when (accessibility) {
            is DetailsAccess.EveryoneAccess -> {
                deal.toRestrictionText(resources)?.let { items += it }
            }
            is DetailsAccess.RegistrationAccess -> {
                deal.toRestrictionText(resources)?.let { items += it }
                if (!accessibility.enabled) {
                    items += accessibility.toRegister(resources)
                }
            }
            is DetailsAccess.ShoppingCardAccess -> {
                // do nothing
            }
            else -> Log.e(DealDetails::class.simpleName, "not implemented")
        }
        // toCouponCodes receives the access state and the deal url. A null result adds no row.
        deal.discountCodes?.toCouponCodes(
            accessibility, resources, deal.url
        )?.let {
            items += it
        }
        deal.url?.let {
            // The link label falls back to the url itself when urlTitle is null.
            items += DetailViewModel.TextLinkViewModel(deal.urlTitle ?: it, it)
        }
        // The barcode title needs enabled access and a non-empty barcode list; only shopping card
        // access adds a bought card under it.
        if (accessibility.enabled && (deal.barcodes?.isNotEmpty() == true)) {
            items += DetailViewModel.TitleViewModel(resources.getString(R.string.details_barcode))
            when (accessibility) {
                is DetailsAccess.ShoppingCardAccess -> items += accessibility.toBoughtCard(resources)
                else -> {
                }
            }
        }
        // Barcode rows do not depend on the title condition above. toBarcodes gets the access
        // state, and a null result adds nothing.
        deal.barcodes?.let { barcodes ->
            barcodes.toBarcodes(accessibility)?.let { items += it }
        }
        if (hasMap && deal.isValidAtPos && !deal.brand?.id.isNullOrEmpty()) {
            items += DetailViewModel.MapViewModel(deal.brand?.id ?: "")
        }
        // A teaser title is added only together with its non-null teaser rows.
        deal.articles?.toArticleTeasers()?.let {
            items += DetailViewModel.TitleViewModel(resources.getString(R.string.details_article_teaser))
            items += it
        }
        deal.products?.toProductTeasers()?.let {
            items += DetailViewModel.TitleViewModel(resources.getString(R.string.details_products_teaser))
            items += it
        }

        return items
    }

    /**
     * Returns the account's spam opt-in stream.
     */
    override fun isFavorite(): LiveData<Boolean> =
            loggedIn

    override fun isError(): LiveData<Boolean> =
            favouriteState

    /**
     * Toggles the favourite flag for the given id. It does not change the dealId stream; openShop
     * does that.
     */
    override fun setDealId(dealId: String) {
        favouritesInteractor.toggleDealFavorite(dealId)
    }

    override fun refresh() {
        // Asks the favourites interactor to save its deals.
        favouritesInteractor.saveDeals()
    }

    override fun isLoading(): LiveData<Boolean> =
            shoppingWeek

    override fun openShop(dealId: String) {
        // Setting the id starts the fetch and every stream derived from dealResult.
        this.dealId.value = dealId
    }

    /**
     * An empty id clears the selection, and selectedShop emits null.
     */
    override fun selectShop(id: String) {
        productIdLiveData.value = id
    }

    /**
     * Emits whether product details contain any cards.
     */
    override fun isEmpty2(): LiveData<Boolean> =
            shoppingCardsEnabled
    override fun getItems(): LiveData<List<DetailViewModel>> =
            detailItems
    override fun getErrorEvents(): LiveData<ResourceStatus> =
            dealResource
    override fun getDeal(): LiveData<Deal> =
            currentDeal

    /**
     * Returns null when no deal has loaded yet, and then nothing is tracked or shared. Otherwise
     * it also tracks a share and shares the title plus the share text, with the first image url
     * when there is one.
     */
    override fun getCurrentDeal(): Deal? {
        return currentDeal.value?.also {
            appTracker.trackShareDeal()
            shareInteractor.shareText(
                (it.title ?: "") + resources.getString(R.string.details_deal_share_text),
                imageUrl = it.images.getOrNull(0)?.url
            )
        }
    }

    override fun selectedShop(): LiveData<Shop?> =
            selectedShop
    override fun filteredShops(): LiveData<ShopDataProvider2.FilteredShops> =
            filteredShops

    /**
     * Provides the nearby shops for the deal's brand, wrapped as NearestShops.
     */
    override fun getHeader(): LiveData<NearestShops> =
            dealDetails
    override fun getShops(): LiveData<List<PagerItemViewModel>> =
            dealItems
}
