/*
 * Returns a new list of cities sorted by title; the input list is left unchanged.
 */
package io.welsabex.glamour.interactor

import io.reactivex.functions.Function
import io.welsabex.glamour.repository.glamour.City

internal object CitySortMapper : Function<List<City>, List<City>> {
    override fun apply(t: List<City>) : List<City> = t.sortedWith(CityComparator())
}
