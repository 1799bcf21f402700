/*
 * Backs a favorite-articles screen. It passes the provider's article list straight through and
 * turns a boolean from the same provider into an error panel. When that boolean is true, the panel
 * offers a login button whose callback posts a navigation event into navigationEvents, which views
 * read through navigation. The remaining methods each forward a single call to the provider or the
 * tracker.
 */
package io.welsabex.glamour.feature.account.favorites.articles

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import io.welsabex.glamour.AppNavigation
import io.welsabex.glamour.analytics.AppTracker
import io.welsabex.glamour.feature.general_error_display.ErrorDisplayData
import io.welsabex.glamour.feature.general_error_display.GeneralErrorDisplay
import io.welsabex.glamour.feature.shared.resources.ImageResources.FavoritesTabImageResources
import io.welsabex.glamour.feature.shared.resources.StringResources.FavoritesTabStringResources.FavoriteArticles
import io.welsabex.glamour.legacy.navigation.LegacyDirection
import io.welsabex.glamour.navigation.NavigationEvent
import io.welsabex.glamour.repository.glamour.ContentItem

class FavoriteArticlesViewModel(private val dataProvider: ArticleFavoritesViewModel,
                                private val appTracker: AppTracker): ViewModel() {

    /**
     * Kept private so only this class posts events. Views observe the read-only navigation
     * property, which refers to this same object.
     */
    private val navigationEvents = MutableLiveData<NavigationEvent<LegacyDirection>>()
    val navigation: LiveData<NavigationEvent<LegacyDirection>> = navigationEvents

    /**
     * Read from dataProvider.isEmpty(). A true value selects the not-logged-in panel below.
     */
    private val isLoggedIn: LiveData<Boolean> = dataProvider.isEmpty()

    /**
     * Handed on as returned by getArticles, with no mapping or filtering here.
     */
    val articles: LiveData<List<ContentItem.Article>> =  dataProvider
        .getArticles()

    /**
     * The mapping runs again for each new value of isLoggedIn while errorDisplay has an active
     * observer. The false branch gives no button text or callback, so that panel has no action.
     */
    val errorDisplay: LiveData<ErrorDisplayData> = Transformations.map(isLoggedIn) {
        if (it) {
            ErrorDisplayData(
                image = FavoritesTabImageResources.NoFavoritesTabImage,
                header = FavoriteArticles.ArticlesErrorNotLoggedInHeader,
                text = FavoriteArticles.ArticlesErrorNotLoggedInText,
                buttonText = FavoriteArticles.ArticlesErrorButtonText,
                callback = object : GeneralErrorDisplay {
                    override fun showError() {
                        // Uses setValue, so the button callback must be invoked on the main
                        // thread.
                        navigationEvents.value =
                            NavigationEvent(LegacyDirection(AppNavigation.openLongin()))
                    }
                }
            )
        } else {
            ErrorDisplayData(
                image = FavoritesTabImageResources.NoFavoritesTabImage,
                header = FavoriteArticles.ArticlesErrorNoFavoritesHeader,
                text = FavoriteArticles.ArticlesErrorNoFavoritesText,
            )
        }
    }

    fun openArticle(article: ContentItem.Article) {
        dataProvider.removeArticle(article)
    }

    fun trackArticle(item: ContentItem.Article) {
        // Only reports the removal under the item's id. Nothing is removed here.
        appTracker.trackRemovedFavoriteArticle(item.id)
    }

    fun refresh() {
        dataProvider.clearAll()
    }
}
