/*
 * Maps backend cities to City, taking latitude and longitude from each geoCoordinate.
 */
package io.welsabex.glamour.repository.glamour

import io.welsabex.glamour.datasource.net.glamour.GlamourCity

internal fun List<GlamourCity>.toCities(): List<City> = map {
    City(it.id, it.title, it.geoCoordinate.latitude, it.geoCoordinate.longitude)
}
