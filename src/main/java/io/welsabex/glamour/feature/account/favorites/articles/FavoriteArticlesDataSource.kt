/*
 * Adapts the account and favourite-article interactors to ArticleFavoritesViewModel. Their
 * LiveData fields are captured once at construction and handed out as they are. Removing an
 * article and the clearAll step both go straight to the favourites interactor.
 */
package io.welsabex.glamour.feature.account.favorites.articles

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.welsabex.glamour.interactor.AccountInteractor
import io.welsabex.glamour.interactor.FavoriteArticlesInteractor
import io.welsabex.glamour.repository.glamour.ContentItem

class FavoriteArticlesDataSource(
        private val userInteractor: AccountInteractor,
        private val favoritesInteractor: FavoriteArticlesInteractor
) : ArticleFavoritesViewModel {

    /**
     * These fields are read only once, when the data source is created.
     */
    private val loggedIn = userInteractor.spamOptIn
    private val articles = favoritesInteractor.favoriteArticles
    private val loading: MutableLiveData<Boolean> = favoritesInteractor.loading

    /**
     * Returns the account interactor's spamOptIn stream without changing it.
     */
    override fun isEmpty(): LiveData<Boolean> = loggedIn

    override fun removeArticle(article: ContentItem.Article) {
        // This is a toggle, so it removes the article only when the article is already a
        // favourite.
        favoritesInteractor.toggleFavorite(article)
    }

    override fun clearAll() {
        // Reached from the fragment's onStop, so the favourites are sent to the server each time
        // the screen stops.
        favoritesInteractor.syncFavorites()
    }

    override fun getArticles(): LiveData<List<ContentItem.Article>> = articles
}
