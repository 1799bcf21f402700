/*
 * Shaped as a retryWhen handler: it routes each error through RetryDelayMapper, so 202 responses
 * retry after a delay.
 */
package io.welsabex.glamour.repository.glamour

internal object RetryDelayTransformer : io.reactivex.functions.Function<io.reactivex.Observable<Throwable>, io.reactivex.ObservableSource<Long>> {
    override fun apply(t: io.reactivex.Observable<Throwable>) = t.flatMap(RetryDelayMapper)
}
