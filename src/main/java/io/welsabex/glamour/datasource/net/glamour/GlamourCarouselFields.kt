/*
 * Serializable carousel payload with its items, where only the headline may be absent and then
 * decodes as null.
 */
package io.welsabex.glamour.datasource.net.glamour

import kotlinx.serialization.Serializable

@Serializable
data class GlamourCarouselFields(
    val id: String,
    val headline: String? = null,
    val title: String,
    val carouselItems: List<GlamourCarouselItem>
)
