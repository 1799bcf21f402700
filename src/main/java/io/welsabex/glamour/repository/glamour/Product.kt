package io.welsabex.glamour.repository.glamour

/**
 * Built from GlamourProduct by toProduct, or from a deal's linked product (then without brand,
 * articles and deals).
 */
data class Product(
    val id: String,
    val brand: Brand?,
    val images: List<ImageResource>,
    val title: String,
    val price: Float,
    val priceOriginal: Float,
    val text: String,
    val discountCodes: List<DiscountCode>?,
    val shareText: String?,
    val url: String?,
    val urlTitle: String?,
    val teaserText: String?,
    val isSponsored: Boolean,
    val articles: List<Article>?,
    val deals: List<Deal>?
)
