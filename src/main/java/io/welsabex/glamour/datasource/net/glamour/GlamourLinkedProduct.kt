/*
 * Holds one serializable product entry with its images, title, text and price, plus optional share
 * text, link and teaser text and a sponsored flag.
 */
package io.welsabex.glamour.datasource.net.glamour

import kotlinx.serialization.Serializable

/**
 * Under kotlinx.serialization, fields with defaults may be left out of the input, so a missing
 * priceOriginal decodes as 0f; fields without defaults are required.
 */
@Serializable
data class GlamourLinkedProduct(
    val images: List<GlamourImageAsset>,
    val id: String,
    val title: String,
    val price: Float,
    val priceOriginal: Float = 0f,
    val text: String,
    val shareText: String? = null,
    val url: String? = null,
    val urlTitle: String? = null,
    val teaserText: String? = null,
    val isSponsored: Boolean = false
)
