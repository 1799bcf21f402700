/*
 * Serializable city record pairing an id and title with its geographic location.
 */
package io.welsabex.glamour.datasource.net.glamour

import kotlinx.serialization.Serializable

@Serializable
internal data class GlamourCity(
    val id: String,
    val title: String,
    val geoCoordinate: GlamourGeoLocation,
)
