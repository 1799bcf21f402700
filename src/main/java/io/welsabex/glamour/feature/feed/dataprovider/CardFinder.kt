/*
 * Picks the scratch card with the given id out of a content list for an Rx map, and throws
 * IllegalStateException when no card matches.
 */
package io.welsabex.glamour.feature.feed.dataprovider

import io.reactivex.functions.Function
import io.welsabex.glamour.repository.glamour.ContentItem

class CardFinder(private val cardId: String) : Function<List<ContentItem>, ContentItem.ScratchCard> {
    override fun apply(list: List<ContentItem>) =
        list.filterIsInstance<ContentItem.ScratchCard>()
            .firstOrNull { it.id == cardId } ?: throw IllegalStateException("Scratch Card $cardId not found")
}
