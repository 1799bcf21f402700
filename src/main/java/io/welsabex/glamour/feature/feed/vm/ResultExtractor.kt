/*
 * unwraps a Result's data with !!, which throws on null, so it must follow NonNullResultFilter, as
 * in ScratchCardViewModel's card stream
 */
package io.welsabex.glamour.feature.feed.vm

import io.reactivex.functions.Function
import io.welsabex.glamour.feature.feed.dataprovider.FeedDataProvider2.ContestCardState
import io.welsabex.glamour.feature.shared.Result

object ResultExtractor : Function<Result<ContestCardState>, ContestCardState>{
    override fun apply(it: Result<ContestCardState>) = it.data!!
}
