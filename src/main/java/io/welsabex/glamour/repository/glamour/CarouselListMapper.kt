/*
 * Wraps the toCarousels list conversion as an RxJava Function for use in map operators.
 */
package io.welsabex.glamour.repository.glamour

import io.welsabex.glamour.datasource.net.glamour.GlamourCarousel

internal object CarouselListMapper : io.reactivex.functions.Function<List<GlamourCarousel>, List<Carousel>> {
    override fun apply(it: List<GlamourCarousel>): List<Carousel> = it.toCarousels()
}
