/*
 * Reduces a card list to purchasable cards that are available now, latest start first. An empty
 * input gives an empty list.
 */
package io.welsabex.glamour.interactor

import io.reactivex.functions.Function
import io.welsabex.glamour.repository.glamour.Card

internal object ActiveCardsFilter : Function<List<Card>, List<Card.Purchasable>> {

    override fun apply(t: List<Card>): List<Card.Purchasable> {
        return t
            .mapNotNull { it as? Card.Purchasable }
            .filter { it.isAvailableNow() }
            .sortedWith(ActiveCardComparator())

    }
}
