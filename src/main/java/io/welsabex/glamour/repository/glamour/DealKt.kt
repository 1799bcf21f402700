/*
 * Converts network deal and barcode fields into the Deal and Barcode domain models. A GlamourDeal
 * is unwrapped to its fields, which are then copied over mostly one to one. Brand, images,
 * articles and products go through their own conversion helpers. A list of fields is converted
 * first and then sorted by a normalized title.
 */
package io.welsabex.glamour.repository.glamour

import io.welsabex.glamour.datasource.net.glamour.GlamourBarcodeFields
import io.welsabex.glamour.datasource.net.glamour.GlamourDeal
import io.welsabex.glamour.datasource.net.glamour.GlamourDealFields

import java.util.Locale

fun GlamourBarcodeFields.toBarcode(): Barcode {
    return Barcode(
        id, title, code, subtitle, icons?.toImageResources()
    )
}

fun GlamourDeal.toDeal(): Deal {
    return fields.toDeal()
}

fun GlamourDealFields.toDeal(): Deal {
    val brand = linkedBrand?.toBrand()
    // Discount codes pair with titles by position. Codes [A, B] with titles [T] give
    // DiscountCode(A, T) and DiscountCode(B, ""). A null titles list gives null titles.
    return Deal(
        id,
        video,
        accessibility,
        isGlamourDeal,
        discountTextShort,
        subtitle,
        title,
        brand = brand,
        discountText = discountText,
        text = text,
        urlTitle = urlTitle,
        isSponsored = isSponsored,
        isTopFeatured = linkedBrand?.topFeatured ?: false,
        brandLogo = brandLogo?.url?.let {
            // A logo is built only when brandLogo and its url are both non-null, and width and
            // height pass through unchanged.
            ImageServiceLogoResource(it, brandLogo.width, brandLogo.height)
        },
        url = url,
        isVisibleInDealList = isVisibleInDealList,
        images = images.toImageResources(),
        teaserImageLandscape = teaserImageLandscape?.toImageResource(),
        isValidAtPos = isValidAtPos,
        isVisibleInDealWidget = isVisibleInDealWidget,
        shareText = shareText,
        discountCodes = discountCodes?.mapIndexed { index, code ->
            DiscountCode(code, discountCodesTitles?.getOrElse(index) { "" })
        },
        categories = categories,
        articles = linkedArticles?.toArticles(),
        products = linkedProducts?.toProducts(),
        barcodes = linkedBarcodes?.map { it.toBarcode() },
        teaserText = teaserText,
        sponsoredCategories = sponsoredCategories,
        hideShopfinder = hideShopfinder,
        validToDate= validToDate,
        eventType = eventType
    )
}

fun List<GlamourDealFields>.toDeal(): List<Deal> {
    // The sort key drops every character that is neither a word character nor whitespace, then
    // lowercases with the default locale. For example, "Mega-Deal!" sorts as "megadeal".
    return this.mapNotNull { it.toDeal() }
        .sortedBy { it.title.replace("[^\\w\\s]".toRegex(), "").lowercase(Locale.getDefault()) }
}
