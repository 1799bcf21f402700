/*
 * Keeps the first carousel of a list, or null when the list is empty.
 */
package io.welsabex.glamour.interactor

import io.reactivex.functions.Function
import io.welsabex.glamour.repository.glamour.Carousel

internal object FirstItemMapper : Function<List<Carousel>, Carousel?> {
    override fun apply(t: List<Carousel>): Carousel? = t.firstOrNull()
}
