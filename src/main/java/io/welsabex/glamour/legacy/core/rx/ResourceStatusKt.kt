/*
 * Maps a Result to a ResourceStatus, treating any non-null data as success before looking at the
 * Result's type.
 */
package io.welsabex.glamour.legacy.core.rx

import io.welsabex.glamour.feature.shared.Result
import io.welsabex.glamour.legacy.core.ResourceStatus

@SuppressWarnings("ReturnCount")
fun <T> Result<T>.toResourceStatus(): ResourceStatus {
    if (data != null)
        return ResourceStatus.Success
    return when {
        this is Result.Failure -> {
            // A null failure message becomes an empty string.
            ResourceStatus.Failure(message ?: "", cause)
        }
        this is Result.Loading -> {
            ResourceStatus.Loading
        }
        else -> {
            ResourceStatus.Success
        }
    }
}
