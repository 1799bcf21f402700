/*
 * Exposes an Observable transformer that converts each upstream Result into a ResourceStatus with
 * toResourceStatus, one status per item, while upstream errors pass through unchanged.
 */
package io.welsabex.glamour.legacy.core.rx

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer
import io.welsabex.glamour.feature.shared.Result
import io.welsabex.glamour.legacy.core.ResourceStatus

object ResourceStatusTransformers {
    fun <T> resourceStatusTransformer(): ObservableTransformer<Result<T>, ResourceStatus> =
        ResourceStatusTransformer()

    private class ResourceStatusTransformer<T> : ObservableTransformer<Result<T>, ResourceStatus> {

        override fun apply(upstream: Observable<Result<T>>): ObservableSource<ResourceStatus> {
            return upstream.map { it.toResourceStatus() }
        }
    }

}
