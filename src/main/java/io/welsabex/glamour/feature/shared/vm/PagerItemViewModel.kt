/*
 * Holds the display data for one pager item. Only id is required, and every other field has a
 * default.
 */
package io.welsabex.glamour.feature.shared.vm

import io.welsabex.glamour.repository.glamour.ImageResource

/**
 * The flags default to a plain item: shown with its overlay, not sponsored, no play marker and not
 * a placeholder.
 */
data class PagerItemViewModel(
    val id: String,
    val title: String? = null,
    val subtitle: String? = null,
    val imageUrl: ImageResource? = null,
    val iconUrl: ImageResource? = null,
    val action: String? = null,
    val isSponsored: Boolean = false,
    val showOverlay: Boolean = true,
    val showPlay: Boolean = false,
    val isPlaceholder: Boolean = false
)
