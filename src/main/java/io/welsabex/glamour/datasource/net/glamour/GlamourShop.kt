/*
 * Serializable shop record holding address, category, URL and nested brand and location data.
 */
package io.welsabex.glamour.datasource.net.glamour

import kotlinx.serialization.Serializable

/**
 * Decoding fails if id, city or title is missing, while any other absent key falls back to null.
 */
@Serializable
data class GlamourShop(
    val id: String,
    val city: String,
    val subtitle: String? = null,
    val title: String,
    val country: String? = null,
    val zipCode: String? = null,
    val street: String? = null,
    val linkedBrand: GlamourLinkedBrand? = null,
    val location: GlamourGeoLocation? = null,
    val categories: List<String>? = null,
    val url: String? = null
)
