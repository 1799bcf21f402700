/*
 * Event feed item under the serial name event, pairing event details with its button list.
 */
package io.welsabex.glamour.datasource.net.glamour

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("event")
data class GlamourFeedEvent(
    val fields: GlamourEvent,
    val buttons: List<GlamourEventButton>
) : GlamourFeedBase()
