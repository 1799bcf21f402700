/*
 * Orders purchasable cards from the latest availability start to the earliest.
 */
package io.welsabex.glamour.interactor

import io.welsabex.glamour.repository.glamour.Card

class ActiveCardComparator<T> : Comparator<T> {
    override fun compare(
        o1: T,
        o2: T
    ): Int {
        // Any item that is not a Card.Purchasable throws ClassCastException.
        o1 as Card.Purchasable
        o2 as Card.Purchasable
        return compareValues(o2.availableFrom, o1.availableFrom)
    }
}
