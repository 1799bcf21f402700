/*
 * Adapts the account and product-list interactors to the ProductFavoritesViewModel interface that
 * FavoriteProductsViewModel consumes. The LiveData streams are read from the interactors once, at
 * construction, and handed out as they are, while removal and clearing are forwarded as plain
 * calls.
 */
package io.welsabex.glamour.feature.account.favorites.products

import androidx.lifecycle.LiveData
import io.welsabex.glamour.interactor.AccountInteractor
import io.welsabex.glamour.interactor.ProductListInteractor
import io.welsabex.glamour.repository.glamour.ContentItem
import io.welsabex.glamour.repository.glamour.Product

class FavoriteProductsDataProviderImpl(
    userInteractor: AccountInteractor,
    private val favoritesInteractor: ProductListInteractor
) : ProductFavoritesViewModel {
    private val isAnonymous = userInteractor.spamOptIn
    private val favoriteProducts = favoritesInteractor.products
    private val favoriteSuggestions = favoritesInteractor.articles
    private val hasFavorites = favoritesInteractor.loading

    /**
     * Returns the account interactor's spamOptIn value read at construction, which the view model
     * exposes as isAnonymous.
     */
    override fun isEmpty() = isAnonymous

    override fun removeProduct(product: Product) {
        favoritesInteractor.toggleProduct(product)
    }

    override fun getProducts(): LiveData<List<Product>> = favoriteProducts

    override fun getArticleFavorites(): LiveData<List<ContentItem.Article>> = favoriteSuggestions

    override fun clearAll() {
        favoritesInteractor.saveProducts()
    }
}
