/*
 * Models an article for kotlinx.serialization, with teaser image, text, sponsorship flag and
 * optional linked brands and images.
 */
package io.welsabex.glamour.datasource.net.glamour

import kotlinx.serialization.Serializable

/**
 * Keys without defaults must be present when decoding; absent linkedBrands or images become null,
 * not empty lists.
 */
@Serializable
data class GlamourLinkedArticle(
    val id: String,
    val category: String,
    val title: String,
    val teaserImage: GlamourImageAsset,
    val text: String,
    val isSponsored: Boolean,
    val teaser: String,
    val linkedBrands: List<GlamourLinkedBrand>? = null,
    val images: List<GlamourImageAsset>? = null
)
