/*
 * Converts the network GlamourConfig into the app's Config. Absent lists, strings and flags become
 * empty or false defaults, the two terms dates are parsed with Joda's LocalDate, and image objects
 * are reduced to their URLs.
 */
package io.welsabex.glamour.repository.glamour

import io.welsabex.glamour.datasource.net.glamour.GlamourConfig
import org.joda.time.LocalDate

fun GlamourConfig.toConfig(): Config {
    // Every "%AND%" in a category name becomes "&", so "Beauty %AND% Care" becomes "Beauty &
    // Care"; a null list maps to an empty list.
    val brandsCat = brandsCategories?.map { it.replace("%AND%", "&") } ?: emptyList()
    val productCat = productsCategories?.map { it.replace("%AND%", "&") } ?: emptyList()
    val loyaltyPrivacyPolicyHtml = loyaltyPrivacyPolicy ?: ""

    // LocalDate.parse runs only on a present value. An absent date stays null.
    val termChangesValidAsOfDate = termChangesValidAsOf?.let { LocalDate.parse(it) }
    val generalTermsValidAsOfDate = generalTermsValidAsOf?.let { LocalDate.parse(it) }

    // A missing preview image yields a null URL, whereas profileImage and bannerImage below are
    // read without a null check.
    val previewImageUrl = previewPopupImage?.url
    // Paragraphs one to four are packed into a list in that order, and the two optional flags
    // default to false.
    return Config(
        id,
        faqHtml,
        rateUsProfileImage = profileImage.url,
        dataProtectionHtml = dataProtectionHtml,
        imprintHtml = imprintHtml,
        brandsCategories = brandsCat,
        productsCategories = productCat,
        downloadUrl = downloadUrl,
        loyaltyPrivacyPolicyHtml = loyaltyPrivacyPolicyHtml,
        rateUsTitle = title,
        rateUsStartCount = showAfterAppStartCount,
        rateUsCancelButtonTitle = cancelButtonTitle,
        rateUsParagraphs = listOf(
            paragraph1,
            paragraph2,
            paragraph3,
            paragraph4
        ),
        rateUsBannerImage = bannerImage.url,
        rateUsSubmitButtonTitle = submitButtonTitle,
        generalTermsOfUse = generalTermsOfUse ?: "",
        termChangesValidAsOf = termChangesValidAsOfDate,
        generalTermsValidAsOf = generalTermsValidAsOfDate,
        previewPopupLink = previewPopupLink,
        previewPopupImage = previewImageUrl,
        minimumAndroidVersion = minimumAndroidVersion,
        isShoppingWeek = isShoppingWeek ?: false,
        shouldUseFallbackPayment = shouldUseFallbackPayment ?: false
    )
}
