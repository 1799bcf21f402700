/*
 * Serializable history with a required total and an optional event list, null by default.
 */
package io.welsabex.glamour.datasource.net.glamour

import kotlinx.serialization.Serializable

@Serializable
data class GlamourLoyaltyEventHistory(
    val total: Int,
    val transactions: List<GlamourLoyaltyPointEvent>? = null
)
