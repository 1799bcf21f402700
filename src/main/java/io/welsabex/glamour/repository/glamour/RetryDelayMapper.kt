/*
 * Decides for each error whether to retry. An HttpException with status 202 becomes a five-second
 * timer that triggers another attempt. Every other error is passed on, which ends the retry loop.
 */
package io.welsabex.glamour.repository.glamour

import java.util.concurrent.TimeUnit
import retrofit2.HttpException

internal object RetryDelayMapper : io.reactivex.functions.Function<Throwable, io.reactivex.Observable<Long>> {
    override fun apply(it: Throwable): io.reactivex.Observable<Long> {
        return if (it is HttpException && it.code() == 202) {
            io.reactivex.Observable.timer(5, TimeUnit.SECONDS)
        } else {
            io.reactivex.Observable.error(it)
        }
    }
}
