/*
 * Defines the carousel page model. It maps backend carousel items into pages and backend carousels
 * into ContentItem.Carousel values, keeping the list order.
 */
package io.welsabex.glamour.repository.glamour

import io.welsabex.glamour.datasource.net.glamour.GlamourCarousel
import io.welsabex.glamour.datasource.net.glamour.GlamourCarouselItem

/**
 * One page of a carousel; url is the deep link it opens.
 */
data class CarouselPage(
    val id: String,
    val title: String,
    val subtitle: String?,
    val url: String,
    val image: ImageResource?,
    val icon: ImageResource?,
    val hideBlackOverlay: Boolean,
    val isSponsored: Boolean
)

typealias Carousel = ContentItem.Carousel

fun List<GlamourCarouselItem>.toCarouselPages(): List<CarouselPage> = map {
    CarouselPage(it.id, it.title, it.subtitle, it.url, it.image.toImageResource(), it.icon.toImageResource(), it.hideBlackOverlay, it.isSponsored)
}

/**
 * Each carousel takes its id and headline from its fields, and toCarouselPages converts its items
 * into pages.
 */
fun List<GlamourCarousel>.toCarousels(): List<Carousel> = map {
    Carousel(it.fields.id, it.fields.headline, it.fields.carouselItems.toCarouselPages())
}
