/*
 * Models a feed entry tagged "video" whose fields are decoded as GlamourVideo.
 */
package io.welsabex.glamour.datasource.net.glamour

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("video")
internal data class GlamourFeedVideo(
    val fields: GlamourVideo
) : GlamourFeedBase()
