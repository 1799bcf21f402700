/*
 * Converts network shop records into Shop models and skips any record that has no location.
 */
package io.welsabex.glamour.repository.glamour

import io.welsabex.glamour.datasource.net.glamour.GlamourShop

internal fun GlamourShop.toShop(): Shop? {
    val shopId = this.id
    val shopCity = this.city
    val shopAddendum = this.subtitle
    // Latitude and longitude come only from the location, so a record without one yields null.
    val shopLocation = this.location ?: return null
    val shopName = this.title
    val shopCountry = this.country
    val shopZipCode = this.zipCode
    val shopStreet = this.street
    // The linked brand is optional and is converted only when present.
    val shopBrand = this.linkedBrand?.toBrand()
    val shopLatitude = shopLocation.latitude
    val shopLongitude = shopLocation.longitude
    val shopCategories = this.categories
    val shopUrl = this.url
    return Shop(
        shopId,
        shopCity,
        shopAddendum,
        shopName,
        shopCountry,
        shopZipCode,
        shopStreet,
        shopBrand,
        shopLatitude,
        shopLongitude,
        shopCategories,
        shopUrl
    )
}

internal fun List<GlamourShop>.toShops(): List<Shop> {
    // mapNotNull drops shops without a location while keeping order, so the result can be shorter
    // than the input.
    return this
        .mapNotNull { it.toShop() }
}
