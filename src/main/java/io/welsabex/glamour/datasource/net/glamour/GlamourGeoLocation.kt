package io.welsabex.glamour.datasource.net.glamour

import kotlinx.serialization.Serializable

/**
 * Coordinates of a city or shop; both values are required.
 */
@Serializable
data class GlamourGeoLocation(
    val latitude: Double,
    val longitude: Double
)
