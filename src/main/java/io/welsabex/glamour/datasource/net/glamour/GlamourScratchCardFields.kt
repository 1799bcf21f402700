/*
 * Serializable scratch-card fields: id, title and callToAction must be present, the rest may be
 * omitted.
 */
package io.welsabex.glamour.datasource.net.glamour

import kotlinx.serialization.Serializable

/**
 * registrationRequired defaults to true when omitted, yet its nullable type also admits null.
 */
@Serializable
data class GlamourScratchCardFields(
    val id: String,
    val title: String,
    val callToAction: String,
    val url: String? = null,
    val image: GlamourImageAsset? = null,
    val backgroundImage: GlamourImageAsset? = null,
    val unscratchedText: String? = null,
    val code: String? = null,
    val registrationRequired: Boolean? = true
)
