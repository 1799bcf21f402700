/*
 * Serializable claimed prize where only prize_id is required; every other field defaults to null
 * when absent.
 */
package io.welsabex.glamour.datasource.net.glamour

import kotlinx.serialization.Serializable

@Serializable
data class GlamourClaimedLoyaltyPrize(
    val prize_id: String,
    val points: Int? = null,
    val name: String? = null,
    val created: String? = null,
    val discount_code: String? = null
)
