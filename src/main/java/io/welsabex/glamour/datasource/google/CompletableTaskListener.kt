/*
 * Adapts a Play services Task into an RxJava Completable. Each subscription builds a new listener
 * around its own emitter and registers it for both failure and success. The task's outcome then
 * ends the stream with either an error or completion, and the result value is ignored.
 */
package io.welsabex.glamour.datasource.google

import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import io.reactivex.Completable
import io.reactivex.CompletableEmitter
import io.reactivex.CompletableOnSubscribe

class CompletableTaskListener private constructor(private val emitter: CompletableEmitter) : OnFailureListener, OnSuccessListener<Any> {

    companion object {
        fun toCompletable(task: Task<*>): Completable = Completable.create(TaskCompletableOnSubscribe(task))

        private class TaskCompletableOnSubscribe(private val task: Task<*>) : CompletableOnSubscribe {
            override fun subscribe(it: CompletableEmitter) {
                val taskListener = CompletableTaskListener(it)
                task.addOnFailureListener(taskListener)
                task.addOnSuccessListener(taskListener)
            }
        }
    }

    override fun onFailure(e: Exception) {
        if (!emitter.isDisposed) {
            emitter.onError(e)
        }
    }

    /**
     * The result is discarded. The disposal check means a task that finishes after the subscriber
     * has left does nothing.
     */
    override fun onSuccess(result: Any?) {
        if (!emitter.isDisposed) {
            emitter.onComplete()
        }
    }
}
