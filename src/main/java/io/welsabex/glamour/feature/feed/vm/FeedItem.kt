/*
 * Defines the closed set of row models a feed can show, each carrying an itemId string. Most
 * variants are data classes whose equality comes from their constructor fields. Each of them
 * overrides toString with a ViewModel-style label for logging. EmptyItem and ScratchCardItem pass
 * fixed ids instead of taking one.
 */
package io.welsabex.glamour.feature.feed.vm

import androidx.lifecycle.LiveData
import io.welsabex.glamour.feature.shared.vm.PagerItemViewModel
import io.welsabex.glamour.interactor.ContestState
import io.welsabex.glamour.repository.glamour.ImageResource
import io.welsabex.glamour.repository.glamour.Zodiac

/**
 * Subclasses override itemId and also pass it to this constructor, so the base property and the
 * override hold the same value.
 */
sealed class FeedItem(open val itemId: String) {

    data class AdItem(
        override val itemId: String,
        val adUnitId: String,
        val category: String
    ) : FeedItem(itemId) {
        /**
         * Overrides the generated data-class toString, so logs show the label AdViewModel with
         * these fields instead of the class name.
         */
        override fun toString() = "AdViewModel(id=$itemId, adUnitId=$adUnitId, category=$category)"
    }

    data class ArticleItem(
        override val itemId: String,
        val title: String,
        val subtitle: String?,
        val imageUrl: ImageResource?,
        val isAuthorized: Boolean,
        val isSponsored: Boolean,
        val category: String?,
        val favorite: LiveData<Boolean>,
        val anonymous: LiveData<Boolean>
    ) : FeedItem(itemId) {
        override fun toString() =
            "ArticleViewModel(id=$itemId, title=$title, subtitle=$subtitle, imageUrl=$imageUrl" +
                ", isAuthorized=$isAuthorized, isSponsored=$isSponsored, category=$category, isFavorite=$favorite" +
                ", isAnonymous=$anonymous)"
    }

    data class PagerItem(
        override val itemId: String,
        val headline: String,
        val items: List<PagerItemViewModel>
    ) : FeedItem(itemId) {
        override fun toString() = "PagerViewModel(id=$itemId, headline=$headline, items=$items)"
    }

    data class EventItem(
        override val itemId: String,
        val title: String?,
        val subtitle: String?,
        val color: Int,
        val buttons: List<LinkItem>
    ) : FeedItem(itemId) {
        override fun toString() =
            "EventViewModel(id=$itemId, title=$title, subtitle=$subtitle, color=$color, buttons=$buttons)"
    }

    /**
     * A singleton with the fixed id empty, so every empty placeholder is one shared instance.
     */
    object EmptyItem : FeedItem("empty")

    data class LinkItem(
        override val itemId: String,
        val title: String,
        val subtitle: String?,
        val imageUrl: ImageResource?,
        val actionUrl: String,
        val isSponsored: Boolean = false,
        val category: String? = null
    ) : FeedItem(itemId) {
        override fun toString() =
            "LinkViewModel(id=$itemId, title=$title, subtitle=$subtitle, imageUrl=$imageUrl, actionUrl=" +
                "$actionUrl, isSponsored=$isSponsored, category=$category)"
    }

    data class VideoItem(
        override val itemId: String,
        val title: String,
        val subtitle: String?,
        val imageUrl: ImageResource?,
        val videoUrl: String,
        val isNetworkAvailable: Boolean
    ) : FeedItem(itemId) {
        override fun toString() =
            "VideoViewModel(id=$itemId, title=$title, subtitle=$subtitle, imageUrl=$imageUrl, videoUrl=" +
                "$videoUrl, isNetworkAvailable=$isNetworkAvailable)"
    }

    data class ContestItem(
        override val itemId: String,
        val type: String,
        val title: String,
        val subtitle: String,
        val action: String,
        val imageUrl: ImageResource?,
        val url: String,
        val backgroundImageUrl: ImageResource?,
        val contestState: ContestState,
        val code: String?
    ) : FeedItem(itemId) {
        /**
         * Enabled for any state other than LOOSE or WON, and for WON only with a non-blank code.
         * For example, WON with code "A1" is enabled, WON with null or "  " is not, and LOOSE
         * never is. It is computed once at construction and is not a constructor field, so equals
         * and toString ignore it.
         */
        val isEnabled =
            (contestState != ContestState.LOOSE && contestState != ContestState.WON) ||
                (contestState == ContestState.WON && (code != null && code.isNotBlank()))

        override fun toString() =
            "ContestViewModel(id=$itemId, type=$type, title=$title, subtitle=$subtitle, action=$action" +
                ", imageUrl=$imageUrl, url=$url, backgroundImageUrl=$backgroundImageUrl, contestState=$contestState, code=" +
                "$code)"
    }

    data class ZodiacsItem(
        override val itemId: String,
        val items: List<Zodiac>
    ) : FeedItem(itemId) {
        override fun toString() = "ZodiacsViewModel(id=$itemId, items=$items)"
    }

    /**
     * A plain class rather than a data class, so equality is by instance, and every scratch card
     * item shares the fixed id scratchCard.
     */
    class ScratchCardItem(val scratchCard: ScratchCardViewModel) : FeedItem("scratchCard")
}
