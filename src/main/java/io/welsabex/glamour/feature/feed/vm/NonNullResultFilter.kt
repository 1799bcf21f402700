/*
 * passes only Results carrying non-null data; ScratchCardViewModel applies it to page items before
 * ResultExtractor unwraps that data
 */
package io.welsabex.glamour.feature.feed.vm

import io.reactivex.functions.Predicate
import io.welsabex.glamour.feature.feed.dataprovider.FeedDataProvider2.ContestCardState
import io.welsabex.glamour.feature.shared.Result

object NonNullResultFilter : Predicate<Result<ContestCardState>> {
    override fun test(it: Result<ContestCardState>) = it.data != null
}
