/*
 * Video entry decoded by kotlinx.serialization, where id, video and isSponsored are required and
 * other fields default to null.
 */
package io.welsabex.glamour.datasource.net.glamour

import kotlinx.serialization.Serializable

@Serializable
data class GlamourVideo(
    val id: String,
    val title: String? = null,
    val subtitle: String? = null,
    val video: String,
    val image: GlamourImageAsset? = null,
    val isSponsored: Boolean
)
