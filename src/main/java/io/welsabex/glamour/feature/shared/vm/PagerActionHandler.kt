package io.welsabex.glamour.feature.shared.vm

/** Clicks on an item of a carousel (pager), with the id of the carousel it belongs to. */
interface PagerActionHandler {
    fun onPagerItemClicked(pagerId: String, item: PagerItemViewModel)
}
