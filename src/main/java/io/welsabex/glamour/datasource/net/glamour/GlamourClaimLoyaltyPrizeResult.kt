/*
 * Serializable claim result pairing an optional balance, null by default, with a required claimed
 * prize.
 */
package io.welsabex.glamour.datasource.net.glamour

import kotlinx.serialization.Serializable

@Serializable
data class GlamourClaimLoyaltyPrizeResult(
    val user_balance: Int? = null,
    val prize: GlamourClaimedLoyaltyPrize
)
