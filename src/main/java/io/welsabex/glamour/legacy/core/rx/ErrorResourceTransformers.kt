/*
 * Turns Rx Observable and Single streams of plain values into streams of Result, wrapping each
 * item in Result.Success and replacing an upstream error with one final Result.Failure. The public
 * factory methods take the error-to-message function, which defaults to the throwable's message,
 * and pass it to private transformer classes. Both apply methods route errors through
 * errorResource, which logs before building the failure. Because onErrorReturn emits one item and
 * then completes, an Observable stream ends after its first error instead of continuing.
 */
package io.welsabex.glamour.legacy.core.rx

import android.util.Log
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.SingleTransformer
import io.welsabex.glamour.feature.shared.Result
import io.welsabex.glamour.feature.shared.tagOf

/**
 * Never crash at runtime due to upstream errors, rather return them as failed results
 */
object ErrorResourceTransformers {

    /**
     * Falls back to a fixed text when the throwable has no message.
     */
    private val defaultTransform: (Throwable) -> String = { it.message ?: "unknown error" }

    fun <T> observableTransformer(
        transform: (Throwable) -> String = defaultTransform
    ): ObservableTransformer<T, Result<T>> =
        ObservableErrorTransformer(transform)

    fun <T> singleTransformer(
        transform: (Throwable) -> String = defaultTransform
    ): SingleTransformer<T, Result<T>> =
        SingleErrorTransformer(transform)

    private fun <T> errorResource(e: Throwable, transform: (Throwable) -> String): Result<T> {
        // Logs an empty string when the throwable carries no message, while the returned failure
        // still uses the mapped text.
        Log.e(this.tagOf(), e.message ?: "")
        return Result.Failure(transform(e), e)
    }

    private fun <T> successResource(o: T): Result<T> = Result.Success(o)

    private class ObservableErrorTransformer<T> internal constructor(
        private val exceptionMap: (Throwable) -> String
    ) :
        ObservableTransformer<T, Result<T>> {

        override fun apply(upstream: Observable<T>): ObservableSource<Result<T>> {
            return upstream.map { successResource(it) }
                .onErrorReturn { errorResource(it, exceptionMap) }
        }
    }

    private class SingleErrorTransformer<T> internal constructor(
        private val exceptionMap: (Throwable) -> String
    ) :
        SingleTransformer<T, Result<T>> {

        override fun apply(upstream: Single<T>): SingleSource<Result<T>> {
            return upstream.map { successResource(it) }
                .onErrorReturn { errorResource(it, exceptionMap) }
        }
    }
}
