/*
 * Describes one loyalty prize as kotlinx.serialization decodes it, with its dates kept as plain
 * strings.
 */
package io.welsabex.glamour.datasource.net.glamour

import kotlinx.serialization.Serializable

/**
 * Only the fields with defaults may be absent from the input; a missing required field makes
 * decoding fail, and redeem_count is matched under that exact key.
 */
@Serializable
data class GlamourLoyaltyPrize(
    val imageGlamourForCardState1: String? = null,
    val terms: String,
    val shippingAddressRequired: Boolean,
    val text: String,
    val image: String? = null,
    val callToAction: String,
    val logo: String? = null,
    val prizesCount: Int,
    val id: String,
    val createdAt: String,
    val validUntil: String,
    val emailDescription: String? = "",
    val title: String,
    val logoGlamourForCardState1: String? = null,
    val redeem_count: Int,
    val outOfStockCallToAction: String,
    val points: Int,
    val prizeRedeemedCallToAction: String,
    val validFrom: String,
    val prizeWonCallToAction: String
)
