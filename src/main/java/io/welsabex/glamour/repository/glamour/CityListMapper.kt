/*
 * Wraps the toCities conversion as an RxJava Function, turning network city records into City
 * values.
 */
package io.welsabex.glamour.repository.glamour

import io.welsabex.glamour.datasource.net.glamour.GlamourCity

internal object CityListMapper : io.reactivex.functions.Function<List<GlamourCity>, List<City>> {
    override fun apply(it: List<GlamourCity>): List<City> = it.toCities()
}
