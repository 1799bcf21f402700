/*
 * Exposes two epaper lists from GlamourEpaperInteractor. Each list sits behind a trigger LiveData
 * that switchMap turns into the interactor's current source. Posting to a trigger through load or
 * refresh resubscribes that list, and init posts both once.
 */
package io.welsabex.glamour.feature.account.purchases.dataprovider

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import io.welsabex.glamour.interactor.GlamourEpaperInteractor
import io.welsabex.glamour.repository.glamour.Epaper

class PurchasesDataProvider2(
    private val purchasedEpapersInteractor: GlamourEpaperInteractor
) : PurchasesDataProvider {

    private val loadTrigger = MutableLiveData<Unit>()
    private val refreshTrigger = MutableLiveData<Unit>()

    /**
     * getPastPurchases returns this epapers-backed list, while getPurchases returns the
     * userEpapers list below.
     */
    private val loadedPurchases = loadTrigger.switchMap {
        purchasedEpapersInteractor.epapers
    }
    private val refreshedPurchases = refreshTrigger.switchMap {
        purchasedEpapersInteractor.userEpapers
    }

    override fun getPurchases(): LiveData<List<Epaper>>
        = refreshedPurchases

    override fun getPastPurchases(): LiveData<List<Epaper>>
        = loadedPurchases

    /**
     * postValue delivers later on the main thread, and switchMap maps only while the list has an
     * active observer.
     */
    fun refresh() = refreshTrigger.postValue(Unit)
    fun load() = loadTrigger.postValue(Unit)
    init {
        load()
        refresh()
    }
}
