package io.welsabex.glamour.datasource.net.glamour

import kotlinx.serialization.Serializable

/**
 * Models an event button with a title and an optional subtitle, url and image.
 * */
@Serializable
data class GlamourEventButton(
    val title: String,
    val subtitle: String? = null,
    val url: String? = null,
    val image: GlamourImageAsset? = null
)
