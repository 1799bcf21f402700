/*
 * Exposes the favorite article list and an emptiness flag as read-only live data; clearAll and
 * removeArticle are the write operations.
 */
package io.welsabex.glamour.feature.account.favorites.articles;

import androidx.lifecycle.LiveData;

import io.welsabex.glamour.repository.glamour.ContentItem;

import java.util.List;

public interface ArticleFavoritesViewModel {
    LiveData<List<ContentItem.Article>> getArticles();

    LiveData<Boolean> isEmpty();

    void clearAll();

    void removeArticle(ContentItem.Article article);
}
