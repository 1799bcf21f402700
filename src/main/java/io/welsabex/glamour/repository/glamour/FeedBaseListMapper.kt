/*
 * Wraps the toFeed conversion, turning a list of polymorphic GlamourFeedBase records into
 * ContentItem values.
 */
package io.welsabex.glamour.repository.glamour

import io.welsabex.glamour.datasource.net.glamour.GlamourFeedBase

internal object FeedBaseListMapper : io.reactivex.functions.Function<List<GlamourFeedBase>, List<ContentItem>> {
    override fun apply(it: List<GlamourFeedBase>): List<ContentItem> = it.toFeed()
}
