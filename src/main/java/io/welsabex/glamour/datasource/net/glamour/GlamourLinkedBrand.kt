/*
 * Models a brand that an article can list in linkedBrands, for kotlinx.serialization.
 */
package io.welsabex.glamour.datasource.net.glamour

import kotlinx.serialization.Serializable

/**
 * Only id and title are required; every other absent key decodes to null.
 */
@Serializable
data class GlamourLinkedBrand(
    val id: String,
    val logo: GlamourImageAsset? = null,
    val title: String,
    val discountText: String? = null,
    val sponsoredCategories: List<String>? = null,
    val premiumPartner: Boolean? = null,
    val topFeatured: Boolean? = null
)
