package io.welsabex.glamour.feature.feed.dataprovider

/**
 * The scratch card of one contest, from a feed source of its own so the feed's card stays as it is.
 */
class ScratchCardDataProvider(
    dialogInfo: String,
    source: FeedDataProvider2
) : FeedScrollDataProvider by source {
    init {
        source.setFilter(dialogInfo)
    }
}
