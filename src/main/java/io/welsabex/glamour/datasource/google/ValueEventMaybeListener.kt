/*
 * Turns a Firebase Realtime Database query into an RxJava Maybe. Each subscription reads the query
 * once through a single-value listener, emitting the snapshot on data or the converted
 * DatabaseError on cancellation.
 */
package io.welsabex.glamour.datasource.google

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import com.google.firebase.database.Query
import io.reactivex.Maybe
import io.reactivex.MaybeEmitter
import io.reactivex.MaybeOnSubscribe

class ValueEventMaybeListener private constructor(private val emitter: MaybeEmitter<DataSnapshot>) : ValueEventListener {

    companion object {
        fun toMaybe(task: Query): Maybe<DataSnapshot> = Maybe.create(ValueEventMaybeOnSubscribe(task))

        private class ValueEventMaybeOnSubscribe(private val task: Query) : MaybeOnSubscribe<DataSnapshot> {
            override fun subscribe(emitter: MaybeEmitter<DataSnapshot>) {
                val valueEventListener = ValueEventMaybeListener(emitter)
                task.addListenerForSingleValueEvent(valueEventListener)
            }
        }
    }

    override fun onCancelled(error: DatabaseError) {
        if (!emitter.isDisposed) {
            emitter.onError(error.toException())
        }
    }

    /**
     * Every snapshot is emitted as success, even one holding no data, so this Maybe only ends with
     * a value or an error and never completes empty.
     */
    override fun onDataChange(snapshot: DataSnapshot) {
        if (!emitter.isDisposed) {
            emitter.onSuccess(snapshot)
        }
    }
}
