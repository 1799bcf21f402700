/*
 * Holds one deal as a domain model: texts, flags, images, brand, and optional codes, categories,
 * articles, products and barcodes. The mapping functions in DealKt build it from network fields.
 */
package io.welsabex.glamour.repository.glamour

data class Deal(
    val id: String,
    val video: String?,
    val accessibility: String,
    val isGlamourDeal: Boolean,
    val discountTextShort: String?,
    val subtitle: String?,
    val title: String,
    val brand: Brand?,
    val discountText: String?,
    val text: String,
    val urlTitle: String?,
    val isSponsored: Boolean,
    val isTopFeatured: Boolean,
    val brandLogo: ImageResource?,
    val url: String?,
    val isVisibleInDealList: Boolean,
    val images: List<ImageResource>,
    val teaserImageLandscape: ImageResource?,
    val isValidAtPos:Boolean,
    val isVisibleInDealWidget: Boolean,
    val shareText: String?,
    val discountCodes: List<DiscountCode>?,
    val categories: List<String>?,
    val articles: List<Article>?,
    val products: List<Product>?,
    val barcodes: List<Barcode>?,
    val teaserText: String?,
    val sponsoredCategories: List<String>?,
    val hideShopfinder: Boolean,
    val validToDate: String?,
    val eventType: String?
) {
    /**
     * True only when discountCodes is non-null and has at least one entry. Both null and an empty
     * list give false.
     */
    val hasDiscountCodes = !discountCodes.isNullOrEmpty()
    /**
     * An exact, case-sensitive match, so a null or differently cased eventType gives false.
     */
    val isShoppingWeek = eventType=="shopping-week"
}
