package io.welsabex.glamour.datasource.net.glamour

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Serial name "scratchCard" marks this subtype of GlamourFeedBase; type defaults to it.
 */
@Serializable
@SerialName("scratchCard")
internal data class GlamourFeedScratchCard(
    val type: String = "scratchCard",
    val fields: GlamourScratchCardFields
) : GlamourFeedBase()
