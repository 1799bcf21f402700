/*
 * Holds one brand's display data, with an optional logo, discount text and sponsored categories.
 */
package io.welsabex.glamour.repository.glamour

data class Brand(
    val id: String,
    val topFeatured: Boolean,
    val logo: ImageResource?,
    val title: String,
    val discountText: String?,
    val sponsoredCategories: List<String>?
)
