/*
 * Describes one product as a kotlinx.serialization model, which nests brand, image, linked article
 * and deal records alongside plain price and text fields.
 */
package io.welsabex.glamour.datasource.net.glamour

import kotlinx.serialization.Serializable

/**
 * Decoding fails if images, id, title, price or text is missing, since they have no defaults; the
 * other fields may be missing, so an absent priceOriginal becomes 0f and an absent isSponsored
 * false.
 */
@Serializable
data class GlamourProduct(
    val linkedBrand: GlamourLinkedBrand? = null,
    val images: List<GlamourImageAsset>,
    val id: String,
    val title: String,
    val price: Float,
    val priceOriginal: Float = 0f,
    val text: String,
    val discountCodes: List<String>? = null,
    val discountCodesTexts: List<String>? = null,
    val shareText: String? = null,
    val url: String? = null,
    val urlTitle: String? = null,
    val teaserText: String? = null,
    val badge: String? = null,
    val categories: List<String>? = null,
    val linkedArticles: List<GlamourLinkedArticle>? = null,
    val linkedDeals: List<GlamourDealFields>? = null,
    val isSponsored: Boolean = false
)
