/*
 * Orders cities alphabetically by title. Any non-City item throws ClassCastException.
 */
package io.welsabex.glamour.interactor

import io.welsabex.glamour.repository.glamour.City

class CityComparator<T> : Comparator<T> {
    override fun compare(
        o1: T,
        o2: T
    ): Int {
        val t1 = (o1 as City)
        val t2 = (o2 as City)
        return compareValues(t1.title, t2.title)
    }
}
