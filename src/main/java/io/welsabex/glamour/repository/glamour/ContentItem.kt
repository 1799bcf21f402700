/*
 * Models the kinds of entries a content feed can hold as one sealed hierarchy, so a `when` over
 * `ContentItem` can cover every variant. Each variant overrides the shared `id` with its own
 * constructor property and carries only the display data it needs. `Deeplink` is both a variant
 * and the element type of `Event.links`.
 */
package io.welsabex.glamour.repository.glamour

sealed class ContentItem(open val id: String) {
    data class Article(
        override val id: String,
        val category: String?,
        val image: ImageResource?,
        val title: String,
        val subtitle: String?,
        val isSponsored: Boolean
    ) : ContentItem(id)

    /**
     * Each entry in `links` is itself a `ContentItem.Deeplink`, so it also carries its own id.
     */
    data class Event(
        override val id: String,
        val links: List<Deeplink>,
        val title: String,
        val subtitle: String?,
        val color: Int?
    ) : ContentItem(id)

    data class Carousel(
        override val id: String,
        val headline: String?,
        val items: List<CarouselPage>
    ) : ContentItem(id)

    /**
     * The fully qualified type is needed because the nested `Zodiac` class would otherwise shadow
     * the top-level one inside this scope.
     */
    data class Zodiac(override val id: String, val signs: List<io.welsabex.glamour.repository.glamour.Zodiac>) :
        ContentItem(id)

    data class Advertisement(override val id: String, val adUnitId: String) : ContentItem(id)
    data class ScratchCard(
        override val id: String,
        val type: String,
        val title: String,
        val callToAction: String,
        val url: String?,
        val image: ImageResource?,
        val backgroundImage: ImageResource?,
        val unscratchedText: String?,
        val code: String?,
        val registrationRequired: Boolean
    ) : ContentItem(id)

    data class Video(
        override val id: String,
        val title: String,
        val subtitle: String,
        val image: ImageResource?,
        val videoUrl: String
    ) : ContentItem(id)

    data class Deeplink(
        override val id: String,
        val url: String,
        val image: ImageResource?,
        val subtitle: String?,
        val title: String,
        val isSponsored: Boolean = false
    ) : ContentItem(id) {
        // This keeps the text after the last "/", so "a/b/c" gives "c". A url with no slash is
        // kept whole.
        private val lastPathSegment: String = url.substringAfterLast("/")
    }
}
