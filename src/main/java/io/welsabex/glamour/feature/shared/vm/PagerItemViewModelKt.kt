/*
 * Maps a carousel page onto the pager item data class.
 */
package io.welsabex.glamour.feature.shared.vm

import io.welsabex.glamour.repository.glamour.CarouselPage

/**
 * The overlay flag is inverted, and showPlay ignores case, so a url containing "PlayVideo" also
 * shows the play marker.
 */
fun CarouselPage.toPagerItemViewModel() = PagerItemViewModel(
    id = id, title = title, subtitle = subtitle, imageUrl = image, iconUrl = icon,
    action = url, isSponsored = isSponsored, showOverlay = !hideBlackOverlay,
    showPlay = url.contains("playvideo", true)
)
