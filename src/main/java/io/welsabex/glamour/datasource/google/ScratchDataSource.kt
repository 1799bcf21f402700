/*
 * Reads and writes a user's scratch results under users, then the user id, then scratches in the
 * Realtime Database. Each result is keyed by the UTC time of the scratch and exposed as an RxJava
 * Maybe or Completable.
 */
package io.welsabex.glamour.datasource.google

import com.google.firebase.database.FirebaseDatabase
import io.reactivex.Completable
import io.reactivex.Maybe
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class ScratchDataSource(private val firebaseDatabase: FirebaseDatabase) {

    companion object {
        /**
         * ScratchMapper parses keys with this same pattern, so changing the pattern makes existing
         * keys fail to parse and be skipped.
         */
        val utcFormat: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss:SSS'Z'", Locale.US).apply {
            timeZone = TimeZone.getTimeZone("UTC")
        }

        private val localFormat: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss:SSS'Z'", Locale.US).apply {
            timeZone = TimeZone.getDefault()
        }
    }

    /**
     * Reads the whole scratches node at once and maps it into date and won pairs.
     */
    fun loadScratches(userId: String): Maybe<List<Pair<Date, Boolean>>> {
        return with(firebaseDatabase.getReference("users").child(userId).child("scratches")) {
            ValueEventMaybeListener.toMaybe(this).map(ScratchMapper)
        }
    }

    fun addScratch(userId: String, won: Boolean): Completable {
        // Two scratches in the same millisecond produce the same key, so the later write replaces
        // the earlier one.
        val task = with(firebaseDatabase.getReference("users").child(userId).child("scratches")) {
            // Each scratch is added under its own time key, so the earlier entries stay.
            child(utcFormat.format(Date())).setValue(won)
        }
        return CompletableTaskListener.toCompletable(task)
    }
}
