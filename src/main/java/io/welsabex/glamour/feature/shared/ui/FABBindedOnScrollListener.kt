package io.welsabex.glamour.feature.shared.ui

/**
 * The app-wide scroll listener that screens add to their lists (a Koin single).
 */
typealias FABBindedOnScrollListener = ScrollFlowListener
