package io.welsabex.glamour.datasource.net.glamour

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Models a carousel with its items.
 * */
@Serializable
@SerialName("carousel")
data class GlamourFeedCarousel(
    val fields: GlamourId,
    val items: List<GlamourCarouselItem>
) : GlamourFeedBase()
