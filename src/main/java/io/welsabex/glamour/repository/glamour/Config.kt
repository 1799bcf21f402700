/*
 * Immutable snapshot of the app's remote configuration: HTML pages, brand and product categories,
 * rating-prompt texts and thresholds, terms validity dates, preview-popup content, a minimum
 * Android version and two feature flags.
 */
package io.welsabex.glamour.repository.glamour

import org.joda.time.LocalDate

/**
 * The suppressions cover the long constructor and the size of the members the data class
 * generates.
 */
@Suppress("CyclomaticComplexMethod", "LongParameterList")
data class Config(
    val id: String,
    val faqHtml: String,
    val dataProtectionHtml: String,
    val imprintHtml: String,
    val brandsCategories: List<String>,
    val productsCategories: List<String>,
    val downloadUrl: String?,
    val loyaltyPrivacyPolicyHtml: String,
    val rateUsProfileImage: String?,
    val rateUsTitle: String?,
    val rateUsStartCount: Long,
    val rateUsCancelButtonTitle: String,
    val rateUsParagraphs: List<String>,
    val rateUsBannerImage: String?,
    val rateUsSubmitButtonTitle: String,
    val generalTermsOfUse: String,
    val termChangesValidAsOf: LocalDate?,
    val generalTermsValidAsOf: LocalDate?,
    val previewPopupLink: String?,
    val previewPopupImage: String?,
    val minimumAndroidVersion: String?,
    val isShoppingWeek: Boolean,
    val shouldUseFallbackPayment: Boolean
)
