/*
 * Serializable wrapper whose only content is the carousel's fields object.
 */
package io.welsabex.glamour.datasource.net.glamour

import kotlinx.serialization.Serializable

@Serializable
data class GlamourCarousel(
    val fields: GlamourCarouselFields
)
