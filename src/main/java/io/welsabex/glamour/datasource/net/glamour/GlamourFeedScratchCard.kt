/*
 * Models a feed entry tagged "scratchCard"; its transient type is never read from or written to
 * JSON and always keeps its default.
 */
package io.welsabex.glamour.datasource.net.glamour

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
@SerialName("scratchCard")
internal data class GlamourFeedScratchCard(
    @Transient val type: String = "scratchCard",
    val fields: GlamourScratchCardFields
) : GlamourFeedBase()
