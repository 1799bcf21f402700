/*
 * Toggles an article as favourite for the signed-in seed user and syncs, then waits for the
 * account's user data to list it. The final check makes sure the sync leaves the user's shared
 * purchases as the single e-paper id.
 */
package io.welsabex.glamour.interactor

import io.welsabex.glamour.JobTest
import io.welsabex.glamour.repository.glamour.ContentItem
import org.junit.Assert.assertEquals
import org.junit.Test

/** Bookmark an article: the bookmark is saved to the user, purchases stay. */
class FavoritesJobTest : JobTest() {

    @Test
    fun bookmarkIsSavedToTheUser() {
        signInSeedUser()
        val favorites = get<FavoriteArticlesInteractor>()
        // Waits for the existing favourites to load, shown by a non-empty list, before the toggle.
        await(favorites.favoriteArticles) { it.isNotEmpty() }
        val article = await(get<GlamourListInteractor>().fetchGlamourItems()).filterIsInstance<ContentItem.Article>().first { it.id == "art-102" }
        favorites.toggleFavorite(article)
        await(favorites.favoriteArticles) { list -> list.any { it.id == "art-102" } }
        favorites.syncFavorites()
        val user = await(get<AccountInteractor>().userObservable.filter { "art-102" in it.userData.favouriteArticles }.firstOrError())
        assertEquals(listOf("de.glamour.epaper.2024_03"), user.userData.sharedPurchasedIapIds)
    }
}
