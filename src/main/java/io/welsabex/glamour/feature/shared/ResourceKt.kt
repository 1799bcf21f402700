package io.welsabex.glamour.feature.shared

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import io.reactivex.y
import kotlinx.coroutines.a1
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun <T> y<T>.convertToFlowWithResource(): Flow<Result<T>> {
    return flow {
        // Loading is always emitted before the result.
        emit(Result.Loading())
        try {
            val response = h()
            emit(Result.Success(response))
        } catch (e: RuntimeException) {
            emit(Result.Failure(e.message))
        }
    }
}

fun <T> y<T>.convertToLiveDataWithResource(): LiveData<Result<T>> {
    return liveData(context = a1.b()) {
        emit(Result.Loading())
        try {
            val response = h()
            emit(Result.Success(response))
        } catch (e: RuntimeException) {
            emit(Result.Failure(e.message))
        }
    }
}
