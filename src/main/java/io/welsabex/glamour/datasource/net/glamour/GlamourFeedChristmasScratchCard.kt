package io.welsabex.glamour.datasource.net.glamour

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Items tagged "christmasCalendar" decode to this scratch card; type defaults to that tag.
 */
@Serializable
@SerialName("christmasCalendar")
data class GlamourFeedChristmasScratchCard(
    val type: String = "christmasCalendar",
    val fields: GlamourScratchCardFields
) : GlamourFeedBase()
