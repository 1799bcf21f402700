/*
 * Fetches the feed without signing in and checks both article ids are among its article items;
 * other item kinds and the order are not checked.
 */
package io.welsabex.glamour.interactor

import io.welsabex.glamour.JobTest
import io.welsabex.glamour.repository.glamour.ContentItem
import org.junit.Assert.assertTrue
import org.junit.Test

/** Read the article feed. */
class FeedJobTest : JobTest() {

    @Test
    fun feedListsTheArticles() {
        val items = await(get<GlamourListInteractor>().fetchGlamourItems())
        assertTrue(items.filterIsInstance<ContentItem.Article>().map { it.id }.containsAll(listOf("art-101", "art-102")))
    }
}
