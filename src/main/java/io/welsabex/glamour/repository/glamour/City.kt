/*
 * Serializable city with an id, a title and latitude/longitude coordinates.
 */
package io.welsabex.glamour.repository.glamour

import kotlinx.serialization.Serializable

@Serializable
data class City(
    val id: String,
    val title: String,
    val latitude: Double,
    val longitude: Double
)
