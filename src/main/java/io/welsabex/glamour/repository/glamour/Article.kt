/*
 * Mutable article model: id is required, isSponsored is non-null, and the other content fields may
 * be null.
 */
package io.welsabex.glamour.repository.glamour

data class Article(
    var id: String,
    var category: String?,
    var title: String?,
    var teaserImage: ImageResource?,
    var text: String?,
    var isSponsored: Boolean,
    var teaser: String?,
    var brands: List<Brand>?,
    var images: List<ImageResource>?
)
