package io.welsabex.glamour.repository.glamour

/**
 * A shop with its coordinates; built by toShop in ShopMappingKt.
 */
data class Shop(
    val id: String,
    val city: String,
    val subtitle: String?,
    val title: String,
    val country: String?,
    val zipCode: String?,
    val street: String?,
    val brand: Brand?,
    val latitude: Double,
    val longitude: Double,
    val categories: List<String>?,
    val url: String?
)
