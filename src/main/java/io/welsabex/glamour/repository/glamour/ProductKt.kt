/*
 * Maps backend products to Product: a full product keeps its brand, codes, articles and deals,
 * while a linked product leaves them null. With codes [A, B] and texts [10%], the codes become (A,
 * 10%) and (B, ""). When there is no texts list, each code's text is null.
 */
package io.welsabex.glamour.repository.glamour

import io.welsabex.glamour.datasource.net.glamour.GlamourLinkedProduct
import io.welsabex.glamour.datasource.net.glamour.GlamourProduct

/**
 * Codes pair with discountCodesTexts by index, like the codes of a deal.
 */
fun GlamourProduct.toProduct() = Product(
    id = id,
    brand = linkedBrand?.toBrand(),
    images = images.toImageResources(),
    title = title,
    price = price,
    priceOriginal = priceOriginal,
    text = text,
    discountCodes = discountCodes?.mapIndexed { index, code -> DiscountCode(code, discountCodesTexts?.getOrElse(index) { "" }) },
    shareText = shareText,
    url = url,
    urlTitle = urlTitle,
    teaserText = teaserText,
    isSponsored = isSponsored,
    articles = linkedArticles?.toArticles(),
    deals = linkedDeals?.map { it.toDeal() }
)

/**
 * Only the fields a linked product shares with Product are copied, and every other field is null.
 */
fun GlamourLinkedProduct.toProduct() = Product(
    id = id,
    brand = null,
    images = images.toImageResources(),
    title = title,
    price = price,
    priceOriginal = priceOriginal,
    text = text,
    discountCodes = null,
    shareText = shareText,
    url = url,
    urlTitle = urlTitle,
    teaserText = teaserText,
    isSponsored = isSponsored,
    articles = null,
    deals = null
)

fun List<GlamourLinkedProduct>.toProducts(): List<Product> = map { it.toProduct() }
