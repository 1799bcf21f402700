/*
 * Feed item decoded under the serial name christmasCalendar, wrapping scratch-card fields.
 */
package io.welsabex.glamour.datasource.net.glamour

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
@SerialName("christmasCalendar")
data class GlamourFeedChristmasScratchCard(
    @Transient val type: String = "christmasCalendar",
    val fields: GlamourScratchCardFields
) : GlamourFeedBase()
