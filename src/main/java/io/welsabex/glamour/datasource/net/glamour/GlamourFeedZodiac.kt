/*
 * Models a feed entry tagged "zodiac" whose fields are decoded as GlamourId.
 */
package io.welsabex.glamour.datasource.net.glamour

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("zodiac")
internal data class GlamourFeedZodiac(
    val fields: GlamourId
) : GlamourFeedBase()
