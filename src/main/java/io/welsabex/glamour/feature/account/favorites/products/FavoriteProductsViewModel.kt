/*
 * Exposes favorite products, up to 15 suggested articles and an empty-state description to the
 * favorites screen, all derived from the data provider's LiveData. Removal clicks are tracked with
 * the product id and title before being passed to the provider, and each stop of the view triggers
 * the provider's clearAll. Navigation requested by the empty-state button goes through a private
 * MutableLiveData that the fragment observes.
 */
package io.welsabex.glamour.feature.account.favorites.products

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import io.welsabex.glamour.AppNavigation
import io.welsabex.glamour.analytics.AppTracker
import io.welsabex.glamour.feature.general_error_display.ErrorDisplayData
import io.welsabex.glamour.feature.general_error_display.GeneralErrorDisplay
import io.welsabex.glamour.feature.shared.resources.ImageResources
import io.welsabex.glamour.feature.shared.resources.StringResources
import io.welsabex.glamour.legacy.navigation.LegacyDirection
import io.welsabex.glamour.navigation.NavigationEvent
import io.welsabex.glamour.repository.glamour.Product

class FavoriteProductsViewModel(
    private val dataProvider: ProductFavoritesViewModel,
    private val appTracker: AppTracker
) : ViewModel() {
    /**
     * Read once at construction; errorDisplay below is mapped from it, so each new value from the
     * provider rebuilds the empty state.
     */
    val isAnonymous = dataProvider.isEmpty()
    val favoriteProducts = dataProvider.getProducts()
    /**
     * Keeps only the first 15 articles of each emission: 40 articles show 15, while 3 articles
     * show all 3.
     */
    val favoriteSuggestions = dataProvider.getArticleFavorites().map { it.take(15) }

    /**
     * Mutable only inside the view model; the fragment sees the same object through the read-only
     * navigationEventsData.
     */
    private val navigationEvents = MutableLiveData<NavigationEvent<LegacyDirection>>()
    val navigationEventsData: LiveData<NavigationEvent<LegacyDirection>> = navigationEvents

    /**
     * When isAnonymous is true, the not-logged-in text is shown with a button leading to sign-up.
     * When it is false, the no-favorites text is shown with no button or listener.
     */
    val errorDisplay = isAnonymous.map {
        if (it) {
            ErrorDisplayData(
                image = ImageResources.FavoritesTabImageResources.NoFavoritesTabImage,
                header = StringResources.FavoritesTabStringResources.FavoriteProducts.ProductsErrorNotLoggedInHeader,
                text = StringResources.FavoritesTabStringResources.FavoriteProducts.ProductsErrorNotLoggedInText,
                buttonText = StringResources.FavoritesTabStringResources.FavoriteProducts.ProductsErrorButtonText,
                callback = object :
                    GeneralErrorDisplay {
                    // Sets the value directly, so this must run on the main thread; the fragment's
                    // observer then performs the sign-up navigation.
                    override fun showError() {
                        navigationEvents.value =
                            NavigationEvent(
                                LegacyDirection(
                                    AppNavigation.showNewSignUp()
                                )
                            )
                    }
                }
            )
        } else {
            ErrorDisplayData(
                image = ImageResources.FavoritesTabImageResources.NoFavoritesTabImage,
                header = StringResources.FavoritesTabStringResources.FavoriteProducts.ProductsErrorNoFavoritesHeader,
                text = StringResources.FavoritesTabStringResources.FavoriteProducts.ProductsErrorNoFavoritesText
            )
        }
    }

    fun trackProductClick(product: Product) {
        appTracker.trackRemovedFavoriteDealEntry(product.id, product.title)
    }
    fun toggleFavorite(product: Product) {
        dataProvider.removeProduct(product)
    }

    fun onViewStopped() {
        dataProvider.clearAll()
    }
}
