/*
 * Converts each GlamourFeedArticle to a ContentItem.Article via toArticle, one to one and in
 * order. The mapping is the same as ArticleListMapper's.
 */
package io.welsabex.glamour.repository.glamour

import io.welsabex.glamour.datasource.net.glamour.GlamourFeedArticle

internal object FeedArticleListMapper : io.reactivex.functions.Function<List<GlamourFeedArticle>, List<ContentItem.Article>> {
    override fun apply(it: List<GlamourFeedArticle>): List<ContentItem.Article> = it.map { it.toArticle() }
}
