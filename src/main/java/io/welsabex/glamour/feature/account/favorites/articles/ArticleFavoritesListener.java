/*
 * Callback interface with one method for an article added and one for an article removed.
 */
package io.welsabex.glamour.feature.account.favorites.articles;

import io.welsabex.glamour.repository.glamour.ContentItem;

public interface ArticleFavoritesListener {

    void onArticleAdded(ContentItem.Article article);

    void onArticleRemoved(ContentItem.Article article);
}
