/*
 * Exposes product details, a favorites check and a config-derived flag as LiveData, all driven by
 * a product id. A product id pushed into productIdTrigger through openShop switches productDetails
 * to the interactor's stream for that id. The same id feeds favoriteFlag, which checks whether the
 * observed favorites list contains it. setProductId toggles the currently loaded product in the
 * favorites interactor, and onBack persists the favorites list.
 */
package io.welsabex.glamour.feature.details.product.dataprovider

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import io.welsabex.glamour.extensions.combineWithPair
import io.welsabex.glamour.feature.shared.Result
import io.welsabex.glamour.interactor.AccountInteractor
import io.welsabex.glamour.interactor.ConfigInteractor
import io.welsabex.glamour.interactor.ProductDetails
import io.welsabex.glamour.interactor.ProductInteractor
import io.welsabex.glamour.interactor.ProductListInteractor

class ProductDetailsDataProvider2(
    userInteractor: AccountInteractor,
    private val favoritesInteractor: ProductListInteractor,
    private val productDetailsInteractor: ProductInteractor,
    getConfigInteractor: ConfigInteractor
) : ProductDetailsDataProvider {

    private val disposables = CompositeDisposable()
    private val productIdSubject: BehaviorSubject<String> = BehaviorSubject.create()

    private val favoriteStatus = MutableLiveData(false)

    /**
     * Reads config requested with true. A null data payload yields false, so the flag stays false
     * until data arrives.
     */
    private val configEnabled =
        getConfigInteractor
            .configLiveData(true)
            .map { it.data?.isShoppingWeek ?: false }

    private val productIdTrigger = MutableLiveData<String>()

    /**
     * switchMap drops the previous product stream whenever a new id is set, so only the latest
     * id's result is emitted. Nothing is emitted before the first id.
     */
    private val productDetails = productIdTrigger.switchMap {
        productDetailsInteractor.observeProduct(it)
    }

    private var productId = ""

    private val signedIn =
        userInteractor.spamOptIn

    private val favorites = favoritesInteractor.observeProducts()

    /**
     * True when any entry in the favorites list has the current trigger id. An empty list gives
     * false.
     */
    private val favoriteFlag =
        favorites.combineWithPair(productIdTrigger).map { (list, id) ->
            list.any { it.id == id }
        }

    override fun isFavorite(): LiveData<Boolean> {
        return signedIn
    }

    override fun getProduct(): LiveData<Result<ProductDetails>> {
        return productDetails
    }

    override fun refresh() {
        disposables.clear()
    }

    override fun setProductId(productId: String) {
        // Acts on the product inside the latest productDetails result rather than on the argument,
        // and does nothing while that result has no data or no product.
        productDetails.value?.data?.product?.let {
            favoritesInteractor.toggleProduct(it)
        }
    }

    override fun onBack() {
        favoritesInteractor.saveProducts()
    }

    override fun isLoading(): LiveData<Boolean> {
        return configEnabled
    }

    override fun openShop(productId: String) {
        productIdTrigger.value = productId
    }

    override fun isError(): LiveData<Boolean> {
        return favoriteFlag
    }

}
