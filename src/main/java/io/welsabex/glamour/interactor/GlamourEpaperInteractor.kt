/*
 * Exposes the user's epapers as LiveData. One stream is the locale's catalogue narrowed to
 * purchased items, and the other is the invoices fetched with the current token. Load failures
 * become empty lists, and equal consecutive values are dropped.
 */
package io.welsabex.glamour.interactor

import androidx.lifecycle.LiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.toLiveData
import io.reactivex.BackpressureStrategy
import io.welsabex.glamour.repository.FirebaseTokenHelper
import io.welsabex.glamour.repository.auth.AuthRepository
import io.welsabex.glamour.repository.glamour.Epaper
import io.welsabex.glamour.repository.glamour.GlamourRepository

class GlamourEpaperInteractor(
    private val userInteractor: AccountInteractor,
    private val settingsInteractor: SettingsInteractor,
    private val glamourRepository: GlamourRepository,
    private val firebaseAuth: AuthRepository
) {
    /**
     * Each read builds a new stream. It loads the list once, then filters it again whenever
     * purchasedIapIds change, so ids {a, c} over epapers a, b, c give [a, c]. LATEST keeps only
     * the newest list when the observer falls behind.
     */
    val epapers: LiveData<List<Epaper>>
        get() {
            firebaseAuth.userToken
            return glamourRepository.getEpapers(settingsInteractor.locale.lcid)
                .onErrorReturn { emptyList() }
                .flatMapObservable { epaperList ->
                    userInteractor.userObservable
                        .distinctUntilChanged { user -> user.purchasedIapIds }
                        .map { user -> epaperList.filter { user.purchasedIapIds.contains(it.inAppPurchaseId) } }
                }.toFlowable(BackpressureStrategy.LATEST)
                .toLiveData().distinctUntilChanged()
        }

    /**
     * The token's idToken becomes the auth header and its userId selects the invoices. A single
     * result is emitted.
     */
    val userEpapers: LiveData<List<Epaper>>
        get() {
            return firebaseAuth.userToken
                .flatMap {
                    glamourRepository.getInvoices(FirebaseTokenHelper.buildAuthHeader(it.idToken), it.userId)
                }.onErrorReturn { emptyList() }
                .toFlowable()
                .toLiveData()
                .distinctUntilChanged()
        }
}
