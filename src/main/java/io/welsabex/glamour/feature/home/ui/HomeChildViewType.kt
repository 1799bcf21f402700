/*
 * Names the kinds of child views the home screen distinguishes.
 */
package io.welsabex.glamour.feature.home.ui

enum class HomeChildViewType {
    FEED,
    DEALS_TAB,
    SCRATCH_CARD,
    ACCOUNT,
    FAVORITES,
    PROFILE
}
