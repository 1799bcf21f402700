package io.welsabex.glamour.feature.shared.ui

/** The endless ad carousel of the feed and the deals tab. */
typealias AdPagerAdapter = AdCarouselAdapter
