/*
 * Holds one deal's data as kotlinx.serialization decodes it, with brand, image, article, product
 * and barcode data nested in their own serializable types.
 */
package io.welsabex.glamour.datasource.net.glamour

import kotlinx.serialization.Serializable

/**
 * Properties with a default may be missing from the input and take that default. Those without
 * one, such as id, title, text and images, must be present, or decoding throws. isTopFeatured
 * becomes false when the key is missing but stays null when the input gives null explicitly.
 * validToDate is kept as an unparsed string.
 */
@Serializable
data class GlamourDealFields(
    val id: String,
    val video: String? = null,
    val accessibility: String,
    val isGlamourDeal: Boolean,
    val discountTextShort: String? = null,
    val subtitle: String? = null,
    val title: String,
    val linkedBrand: GlamourLinkedBrand? = null,
    val discountText: String? = null,
    val text: String,
    val urlTitle: String? = null,
    val isSponsored: Boolean,
    val isTopFeatured: Boolean? = false,
    val brandLogo: GlamourImageAsset? = null,
    val url: String? = null,
    val isVisibleInDealList: Boolean,
    val images: List<GlamourImageAsset>,
    val teaserImageLandscape: GlamourImageAsset? = null,
    val isValidAtPos: Boolean,
    val isVisibleInDealWidget: Boolean,
    val shareText: String? = null,
    val discountCodes: List<String>? = null,
    val discountCodesTitles: List<String>? = null,
    val categories: List<String>? = null,
    val linkedArticles: List<GlamourLinkedArticle>? = null,
    val linkedProducts: List<GlamourLinkedProduct>? = null,
    val linkedBarcodes: List<GlamourBarcodeFields>? = null,
    val teaserText: String? = null,
    val sponsoredCategories: List<String>? = null,
    val hideShopfinder: Boolean,
    val validToDate: String? = null,
    val eventType: String? = null
)
