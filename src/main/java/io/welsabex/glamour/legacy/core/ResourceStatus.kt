/*
 * Models a resource as loading, failed or successful, where success is inferred from both other
 * flags being false.
 */
package io.welsabex.glamour.legacy.core

/**
 * Loading, failed or successful state of a resource.
 */
sealed class ResourceStatus(val message: String?) {

    open val isLoading: Boolean = false
    open val isFailed: Boolean = false
    /**
     * True for Success only, false for Loading and for every Failure.
     */
    val isSuccess: Boolean
        get() = !isLoading && !isFailed

    object Loading : ResourceStatus(null) {
        override val isLoading: Boolean = true
    }

    class Failure(msg: String, val cause: Throwable? = null) : ResourceStatus(msg) {
        override val isFailed: Boolean = true
    }

    object Success : ResourceStatus(null)
}
