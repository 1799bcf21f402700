/*
 * Serializable carousel entry pairing a link target with images and display flags.
 */
package io.welsabex.glamour.datasource.net.glamour

import kotlinx.serialization.Serializable

@Serializable
data class GlamourCarouselItem(
    val id: String,
    val subtitle: String? = null,
    val title: String,
    val url: String,
    val image: GlamourImageAsset,
    val hideBlackOverlay: Boolean,
    val isSponsored: Boolean,
    val icon: GlamourImageAsset
)
