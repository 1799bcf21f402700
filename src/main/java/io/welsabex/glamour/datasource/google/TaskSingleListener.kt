/*
 * Adapts a Play services Task<T> into an RxJava Single<T>. It registers a new listener for each
 * subscription, for both success and failure, so the task's result becomes the single value or its
 * exception becomes the error.
 */
package io.welsabex.glamour.datasource.google

import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe

class TaskSingleListener<T> private constructor(private val emitter: SingleEmitter<in T>) : OnSuccessListener<T>, OnFailureListener {

    companion object {
        fun <T> toSingle(task: Task<T>): Single<T> = Single.create(TaskSingleOnSubscribe(task))

        private class TaskSingleOnSubscribe<T>(private val task: Task<T>) : SingleOnSubscribe<T> {
            override fun subscribe(it: SingleEmitter<T>) {
                val taskListener = TaskSingleListener(it)
                task.addOnSuccessListener(taskListener)
                task.addOnFailureListener(taskListener)
            }
        }
    }

    override fun onFailure(e: Exception) {
        if (!emitter.isDisposed) {
            emitter.onError(e)
        }
    }

    /**
     * RxJava forbids null emissions, so a successful task whose result is null is turned into a
     * NullPointerException error instead of a value.
     */
    override fun onSuccess(result: T?) {
        if (!emitter.isDisposed) {
            result?.let { emitter.onSuccess(it) } ?: emitter.onError(NullPointerException("Observables can't emit null values"))
        }
    }
}
