/*
 * Models the "shoppingWeekCalendar" feed entry, reusing the scratch-card field type, so only the
 * discriminator tag differs from the plain scratch card.
 */
package io.welsabex.glamour.datasource.net.glamour

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
@SerialName("shoppingWeekCalendar")
internal data class GlamourFeedScratchCardSpecial(
    @Transient val type: String = "shoppingWeekCalendar",
    val fields: GlamourScratchCardFields
) : GlamourFeedBase()
