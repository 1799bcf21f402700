/*
 * Holds one serializable loyalty point event; its creation time stays an unparsed string.
 */
package io.welsabex.glamour.datasource.net.glamour

import kotlinx.serialization.Serializable

@Serializable
data class GlamourLoyaltyPointEvent(
    val eventName: String,
    val points: Long,
    val created: String
)
