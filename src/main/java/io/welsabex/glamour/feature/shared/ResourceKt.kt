/*
 * Wraps an RxJava Single as a Flow or a LiveData of Result values. Each emits Loading first, then
 * Success with the value or Failure with the exception's message.
 */
package io.welsabex.glamour.feature.shared

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import io.reactivex.Single
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun <T> Single<T>.convertToFlowWithResource(): Flow<Result<T>> {
    return flow {
        emit(Result.Loading())
        try {
            // blockingGet holds the collecting thread until the Single finishes, so this flow
            // blocks whichever dispatcher it is collected on.
            val response = blockingGet()
            emit(Result.Success(response))
        } catch (e: RuntimeException) {
            emit(Result.Failure(e.message))
        }
    }
}

fun <T> Single<T>.convertToLiveDataWithResource(): LiveData<Result<T>> {
    // The IO dispatcher keeps the blocking call off the main thread while observers receive the
    // emissions.
    return liveData(context = Dispatchers.IO) {
        emit(Result.Loading())
        try {
            val response = blockingGet()
            emit(Result.Success(response))
        } catch (e: RuntimeException) {
            emit(Result.Failure(e.message))
        }
    }
}
