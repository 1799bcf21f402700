/*
 * Feed callbacks on top of pager handling: clicks and bookmarks for article and contest items,
 * plus sort, filter and zodiac subscription changes. Each callback receives the feed item type it
 * is tied to.
 */
package io.welsabex.glamour.feature.feed.vm;

import io.welsabex.glamour.feature.shared.vm.PagerActionHandler;
import io.welsabex.glamour.repository.glamour.Zodiac;

public interface FeedActions extends PagerActionHandler {
    void onArticleBookmark(FeedItem.ArticleItem articleItem);

    void onArticleClick(FeedItem.ArticleItem articleItem);

    void onDealClick(FeedItem.ContestItem contestItem);

    void onDealBookmark(FeedItem.ContestItem contestItem);

    void onSortChanged(FeedItem.VideoItem videoItem);

    void onFilterClick(FeedItem.LinkItem linkItem);

    void onSubscriptionChanged(Zodiac zodiac);
}
