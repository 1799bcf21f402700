/*
 * Streams whether the user's scratch today was won, and reloads after each successful push. Each
 * subscription loads once through startWith and again on every refresh signal. switchMap drops a
 * pending load when a newer one starts. A failed load, or one slower than two seconds, yields an
 * empty list and so a null result. replay(1).refCount() shares one load chain among subscribers of
 * the same returned Observable.
 */
package io.welsabex.glamour.repository.firebase

import android.text.format.DateUtils
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.functions.Function
import io.reactivex.subjects.PublishSubject
import io.welsabex.glamour.datasource.google.ScratchDataSource
import java.util.Date
import java.util.concurrent.TimeUnit

class ScratchRepository(private val firebaseDatabaseApi: ScratchDataSource) {

    /**
     * Carries no value and buffers nothing, so signals sent with no subscriber are lost.
     */
    private val refreshScratchResults: PublishSubject<Unit> = PublishSubject.create()


    fun observeScratchResults(userId: String): Observable<ScratchResult> =
        refreshScratchResults
            .startWith(Unit)
            .switchMap {
                firebaseDatabaseApi.loadScratches(userId).timeout(2, TimeUnit.SECONDS).onErrorReturnItem(listOf()).toObservable()
            }
            .map(LatestScratchSelector)
            .replay(1)
            .refCount()

    fun pushScratch(userId: String, won: Boolean): Completable =
        firebaseDatabaseApi.addScratch(userId, won)
           .doOnComplete {
                // Fires only after the add completes, so a failed push triggers no reload.
                refreshScratchResults.onNext(Unit)
            }

    // Result of the most recent scratch, or null unless that scratch happened today.
    private object LatestScratchSelector : Function<List<Pair<Date, Boolean>>, ScratchResult> {
        override fun apply(scratches: List<Pair<Date, Boolean>>): ScratchResult {
            // maxBy returns null for an empty list, which gives won = null.
            val latest = scratches.maxBy { it.first }
            return ScratchResult(
                won = latest?.takeIf { DateUtils.isToday(it.first.time) }?.second
            )
        }
    }

}
