/*
 * Used with onErrorResumeNext on an update call. An HTTP 429 error from Retrofit becomes a
 * successful UpdateUserResult with both fields null, and every other error is passed on unchanged.
 * instance is one shared handler.
 */
package io.welsabex.glamour.feature.account.editprofile.dataprovider

import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import io.welsabex.glamour.interactor.UpdateUserResult
import retrofit2.HttpException

internal class RateLimitErrorHandler : Function<Throwable, SingleSource<out UpdateUserResult>> {

    override fun apply(
        it: Throwable
    ): SingleSource<out UpdateUserResult> = if (it is HttpException && it.code() == 429) {
        // HTTP 429: too many requests
        Single.just(UpdateUserResult(null, null))
    } else {
        Single.error(it)
    }

    companion object {
        val instance = RateLimitErrorHandler()
    }
}
