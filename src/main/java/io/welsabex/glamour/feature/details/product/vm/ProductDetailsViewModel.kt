/*
 * Turns the data provider's product result into LiveData streams for a details screen: a title,
 * detail rows, an image pager, a shop-online action, nearby shops and a load status. The provider
 * is asked to open the product once at construction and again in refresh2, and is told to refresh
 * when the view model is cleared. Menu selections arrive through isPageSelected. Bookmark selects
 * a one-shot navigation event, and share builds text from the loaded product. Bookmark flag
 * changes go to analytics only while bookmarkChanged is observed.
 */
package io.welsabex.glamour.feature.details.product.vm

import androidx.core.text.HtmlCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import de.lanvevio.android.R
import io.welsabex.glamour.analytics.GlamourAnalyticsTracker
import io.welsabex.glamour.extensions.formatPriceWithDiscount
import io.welsabex.glamour.extensions.mapNotNull
import io.welsabex.glamour.feature.details.product.dataprovider.ProductDetailsDataProvider
import io.welsabex.glamour.feature.details.shared.vm.DetailViewModel
import io.welsabex.glamour.feature.details.shared.vm.DetailsViewModel2
import io.welsabex.glamour.feature.details.shared.vm.NearestShops
import io.welsabex.glamour.feature.details.shared.vm.toArticleTeasers
import io.welsabex.glamour.feature.details.shared.vm.toDealTeasers
import io.welsabex.glamour.feature.details.shared.vm.toImageUrl
import io.welsabex.glamour.feature.shared.Result
import io.welsabex.glamour.feature.shared.resources.ResourcesProvider
import io.welsabex.glamour.feature.shared.vm.PagerItemViewModel
import io.welsabex.glamour.interactor.ProductDetails
import io.welsabex.glamour.interactor.ShareInteractor
import io.welsabex.glamour.interactor.ShopsNearMeInteractor
import io.welsabex.glamour.legacy.core.ResourceStatus
import io.welsabex.glamour.navigation.NavigationEvent
import io.welsabex.glamour.repository.glamour.Product

class ProductDetailsViewModel(
        private val dataProvider: ProductDetailsDataProvider,
        private val shopsNearMeInteractor: ShopsNearMeInteractor,
        private val shareInteractor: ShareInteractor,
        private val resources: ResourcesProvider,
        private val appTracker: GlamourAnalyticsTracker,
        private val productId: String
) : DetailsViewModel2(appTracker) {

    //Sources
    private val interactorResult: LiveData<Result<ProductDetails>>
            = dataProvider.getProduct()
    private val enabled: LiveData<Boolean> = dataProvider.isError()
    /**
     * product, items and variants are each mapped separately from interactorResult, so they share
     * no intermediate value.
     */
    private val product: LiveData<Product> = Transformations.map(interactorResult.mapNotNull { it.data }) { it.product }
    private val items: LiveData<List<DetailViewModel>> = Transformations.map(interactorResult.mapNotNull { it.data }) { it.createItems(it.product, it.isValidAtPos) }
    private val variants: LiveData<List<PagerItemViewModel>> = Transformations.map(interactorResult.mapNotNull { it.data }) {
        // Each image becomes one pager item whose id is its url, so two images with the same url
        // get the same id.
        it.product.images.map { PagerItemViewModel(id = it.url, imageUrl = it) }
    }
    /**
     * Reads coupons, which resolves to items, so this declaration must stay below items or it
     * would map an uninitialized field. Picks the first bottom action, which createItems adds only
     * when the product has a url; otherwise null.
     */
    private val shopOnlineAction = Transformations.map(coupons) { list -> list.filterIsInstance(DetailViewModel.BottomActionViewModel::class.java).firstOrNull() }
    /**
     * True exactly when shopOnlineAction holds an action; exposed as loading.
     */
    private val shopOnlineVisible: LiveData<Boolean> = Transformations.map(bottomAction) { it != null }
    /**
     * Maps each result one to one; a failure with no message becomes an empty message but keeps
     * its cause.
     */
    private val resultState: LiveData<ResourceStatus> = Transformations.map(dataProvider.getProduct()) { result ->
        when (result) {
            is Result.Failure -> ResourceStatus.Failure(result.message ?: "", result.cause)
            is Result.Success -> ResourceStatus.Success
            is Result.Loading -> ResourceStatus.Loading
        }
    }
    private val bookmarked = dataProvider.isLoading()
    // Tracks the bookmark change and passes the new state through
    private val bookmarkChanged: LiveData<Boolean> = Transformations.map(bookmarked) {
        it.updateBookmark()
        it
    }
    /**
     * Each bookmark selection sets a new NavigationEvent wrapping Unit, read through
     * navigationEvents2.
     */
    private val navigationEventsData: MutableLiveData<NavigationEvent<Unit>> = MutableLiveData()

    val navigationEvents2: LiveData<NavigationEvent<Unit>>
        get() = navigationEventsData

    //Outputs
    override val pageTitle: LiveData<String> = Transformations.distinctUntilChanged(Transformations.map(product) { it.title })

    init {
        // Starts loading for the constructor productId.
        dataProvider.openShop(productId)
    }

    override val isLoggedIn: LiveData<Boolean> get() = dataProvider.isFavorite()

    override val isPremium: LiveData<Boolean> get() = bookmarkChanged
    override val isOffline: LiveData<Boolean> get() = enabled
    override fun hideLoading() {
        // Sets value directly, so it must be called on the main thread.
        navigationEventsData.value = NavigationEvent(Unit)
    }

    override fun onCleared() {
        super.onCleared()
        // Runs after the base class cleanup.
        dataProvider.refresh()
    }

    override fun isPageSelected(itemId: Int): Boolean {
        when (itemId) {
            R.id.action_bookmark -> {
                hideLoading()
            }
            R.id.action_share -> {
                // Nothing is shared until a product has loaded, yet the menu item is still
                // reported as handled.
                product.value?.let {
                    appTracker.trackShareProduct()
                    // A null shareText leaves only the resource string, appended to an empty
                    // prefix.
                    val shareText= (it.shareText ?: "")+
                            resources.getString(R.string.details_product_share_text)
                    // Passes the first image url, or null when there are no images.
                    shareInteractor.shareText(shareText, null, false, it.images.getOrNull(0)?.url)
                }
            }
            else -> return false
        }
        // Both handled ids reach here; every other id already returned false.
        return true
    }

    fun changeProduct(productId: String) {
        // Only changes the provider's id; refresh2 still reopens the constructor productId.
        dataProvider.setProductId(productId)
    }

    override fun refresh2() {
        dataProvider.openShop(productId)
    }

    fun refresh3() {
        dataProvider.onBack()
    }


    override val bottomAction: LiveData<DetailViewModel.BottomActionViewModel?> get() = shopOnlineAction
    override val loading: LiveData<Boolean> get() = shopOnlineVisible
    override val teasers: LiveData<List<PagerItemViewModel>> get() = variants
    override val coupons: LiveData<List<DetailViewModel>> get() = items
    override val nearestShops: LiveData<NearestShops> get() = shopsNearMe
    override val alerts: LiveData<ResourceStatus> get() = resultState

    private val shopsNearMe: LiveData<NearestShops> = Transformations
            .map(Transformations.switchMap(interactorResult) { product -> shopsNearMeInteractor.getShopsNearMe(product.data?.product?.brand?.id ?: "") }) {
                NearestShops(it.shops.toImageUrl(), it.permissionGranted)
            }

    /**
     * Builds rows in a fixed order: product info, text, shop-online action, map, article section,
     * deal section. Example: a product with a url, no valid position, two article teasers and no
     * deals gives six rows: info, text, action, title and two teasers.
     */
    private fun ProductDetails.createItems(product: Product, hasValidAt: Boolean): List<DetailViewModel> {
        val items: MutableList<DetailViewModel> = mutableListOf()
        items.add(DetailViewModel.ProductInfoViewModel(product.id, product.title, formatPriceWithDiscount(product.price, product.priceOriginal), product.brand?.logo, false, product.isSponsored, product))
        // product.text is parsed as HTML into styled text.
        items.add(DetailViewModel.TextViewModel(HtmlCompat.fromHtml(product.text, HtmlCompat.FROM_HTML_MODE_LEGACY)))
        product.url?.let { url ->
            with(resources) {
                items.add(DetailViewModel.BottomActionViewModel(
                        getString(R.string.details_product_shop_online),
                        product.urlTitle ?: url, url))
            }
        }
        if (hasValidAt) {
            items.add(DetailViewModel.MapViewModel(product.brand?.id ?: ""))
        }
        // The section title is added whenever the converted list is non-null, even when it is
        // empty.
        product.articles?.toArticleTeasers()?.let { teasers ->
            with(resources) {
                items.add(DetailViewModel.TitleViewModel(getString(R.string.details_article_teaser)))
            }
            items.addAll(teasers)
        }
        product.deals?.toDealTeasers()?.let { teasers ->
            with(resources) {
                items.add(DetailViewModel.TitleViewModel(getString(R.string.details_deals_teaser)))
            }
            items.addAll(teasers)
        }
        return items
    }

    /**
     * Returns the product or null; if no product has loaded yet, nothing is tracked.
     */
    private fun Boolean.updateBookmark() =
            product.value?.also { product ->
                if (this) {
                    appTracker.trackAddedFavoriteProduct(product.id, product.title)
                } else {
                    // A false flag is tracked as a removed favorite.
                    appTracker.trackRemovedFavoriteDealEntry(product.id, product.title)
                }
            }
}
