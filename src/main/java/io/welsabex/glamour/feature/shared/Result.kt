/*
 * Sealed wrapper for a load state. Success carries data, while Loading and Failure may carry an
 * earlier value, and value reads data for any state.
 */
package io.welsabex.glamour.feature.shared

sealed class Result<out T>(open val data: T? = null) {
    val value: T? get() = data

    data class Success<out T>(override val data: T) : Result<T>()
    class Loading<out T>(value: T? = null) : Result<T>(value)
    class Failure<out T>(val message: String?, val cause: Throwable? = null, loadedValue: T? = null) : Result<T>(loadedValue)
}
