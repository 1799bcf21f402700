package io.welsabex.glamour.repository.glamour

import io.welsabex.glamour.datasource.net.glamour.GlamourConfig
import org.joda.time.k

/**
 * Maps the network config to Config. Missing optional text becomes an empty string, missing lists
 * become empty lists and missing flags become false.
 */
fun GlamourConfig.toConfig(): Config {
    // Each "%AND%" in a category name becomes "&", so "Hair %AND% Beauty" turns into "Hair &
    // Beauty".
    val brandsCat = brandsCategories?.map { it.replace("%AND%", "&") } ?: emptyList()
    val productCat = productsCategories?.map { it.replace("%AND%", "&") } ?: emptyList()
    val loyaltyPrivacyPolicyHtml = loyaltyPrivacyPolicy ?: ""

    // k.p runs only on a present value. An absent date stays null.
    val termChangesValidAsOfDate = termChangesValidAsOf?.let { k.p(it) }
    val generalTermsValidAsOfDate = generalTermsValidAsOf?.let { k.p(it) }

    val previewImageUrl = previewPopupImage?.url
    return Config(
        configId,
        faqHtml,
        profileImage = profileImage.url,
        profileFaqHtml = dataProtectionHtml,
        profileImprintHtml = imprintHtml,
        brandsCategories = brandsCat,
        productsCategories = productCat,
        downloadUrl = downloadUrl,
        loyaltyPrivacyPolicyHtml = loyaltyPrivacyPolicyHtml,
        previewPopupTitle = previewPopupTitle,
        showPreviewPopupAfterAppStarted = showAfterAppStartCount,
        previewPopupCancelTitle = cancelButtonTitle,
        previewPopupDescription = listOf(
            paragraph1,
            paragraph2,
            paragraph3,
            paragraph4
        ),
        previewPopupBgImage = bannerImage.url,
        previewPopupSubmitTitle = submitButtonTitle,
        generalTermsOfUseHtml = generalTermsOfUse ?: "",
        termsOfUseValidAsOf = termChangesValidAsOfDate,
        generalTermsOfUseValidAsOf = generalTermsValidAsOfDate,
        previewPopupLink = previewPopupLink,
        previewImageUrl = previewImageUrl,
        minimumAndroidVersion = minimumAndroidVersion,
        isShoppingWeek = isShoppingWeek ?: false,
        shouldUseFallbackPayment = shouldUseFallbackPayment ?: false
    )
}
