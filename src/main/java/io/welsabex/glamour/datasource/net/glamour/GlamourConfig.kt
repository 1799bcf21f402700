/*
 * Holds one configuration record decoded through kotlinx.serialization, bundling texts, HTML
 * snippets, image assets, category lists and flags into a single immutable value.
 */
package io.welsabex.glamour.datasource.net.glamour

import kotlinx.serialization.Serializable

/**
 * The generated serializer requires every property without a default to be present in the input
 * and throws when one is missing; properties that default to null may be left out and stay null.
 */
@Serializable
data class GlamourConfig(
    val id: String,
    val profileImage: GlamourImageAsset,
    val title: String? = null,
    val faqHtml: String,
    val showAfterAppStartCount: Long,
    val cancelButtonTitle: String,
    val paragraph1: String,
    val paragraph2: String,
    val paragraph3: String,
    val paragraph4: String,
    val dataProtectionHtml: String,
    val bannerImage: GlamourImageAsset,
    val imprintHtml: String,
    val submitButtonTitle: String,
    val brandsCategories: List<String>? = null,
    val productsCategories: List<String>? = null,
    val downloadUrl: String? = null,
    val loyaltyPrivacyPolicy: String? = null,
    val generalTermsOfUse: String? = null,
    val termChangesValidAsOf: String? = null,
    val generalTermsValidAsOf: String? = null,
    val previewPopupLink: String? = null,
    val previewPopupImage: GlamourImageAsset? = null,
    val minimumAndroidVersion: String? = null,
    val isShoppingWeek: Boolean? = null,
    val shouldUseFallbackPayment: Boolean? = null,
)
