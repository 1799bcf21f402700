/*
 * Converts network feed articles one to one into ContentItem.Article values, keeping their order.
 * An empty list gives an empty list.
 */
package io.welsabex.glamour.repository.glamour

import io.welsabex.glamour.datasource.net.glamour.GlamourFeedArticle

internal object ArticleListMapper : io.reactivex.functions.Function<List<GlamourFeedArticle>, List<ContentItem.Article>> {
    override fun apply(it: List<GlamourFeedArticle>): List<ContentItem.Article> = it.map { it.toArticle() }
}
