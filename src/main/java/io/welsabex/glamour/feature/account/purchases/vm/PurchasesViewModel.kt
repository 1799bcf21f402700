/*
 * Exposes a user's purchases to the UI and turns a tap on a purchase into a navigation event. The
 * provider's pastPurchases and purchases streams become Kotlin flows, are wrapped in EpaperFlow
 * and InvoiceFlow, and are merged into one purchases flow.
 */
package io.welsabex.glamour.feature.account.purchases.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import io.welsabex.glamour.AppNavigation
import io.welsabex.glamour.analytics.GlamourAnalyticsTracker
import io.welsabex.glamour.feature.account.purchases.dataprovider.PurchasesDataProvider
import io.welsabex.glamour.feature.shared.directions.TrackedDirection
import io.welsabex.glamour.legacy.navigation.NavigationTarget
import io.welsabex.glamour.navigation.NavigationEvent
import io.welsabex.glamour.repository.glamour.Epaper
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

class PurchasesViewModel(
    private val dataProvider: PurchasesDataProvider,
    private val appTracker: GlamourAnalyticsTracker
) : ViewModel() {

    /**
     * postValue lets this be called off the main thread, and the tracking lambda runs only when
     * the TrackedDirection invokes it, not at post time.
     */
    fun openPurchase(item: PurchasesItem) {
        navigationEvents.postValue(
            NavigationEvent(
                TrackedDirection(
                    AppNavigation.purchaseDirection(item),
                    track = {
                        appTracker.trackOpenEPaper(item.id, item.title)
                    }
                )
            )
        )
    }

    private val navigationEvents = MutableLiveData<NavigationEvent<NavigationTarget>>()
    val navigation: LiveData<NavigationEvent<NavigationTarget>> = navigationEvents

    class EpaperFlow(private val source: Flow<List<Epaper>>) :
        Flow<List<PurchasesItem>> {

        /**
         * Each collection wraps the downstream collector and this flow in a new
         * ActivePurchasesCollector and collects the source into it.
         */
        @InternalCoroutinesApi
        override suspend fun collect(collector: FlowCollector<List<PurchasesItem>>) =
            source.collect(ActivePurchasesCollector(collector, this))
    }

    private val epaper: Flow<List<PurchasesItem>> = EpaperFlow(dataProvider.pastPurchases.asFlow())

    class InvoiceFlow(private val source: Flow<List<Epaper>>) :
        Flow<List<PurchasesItem>> {

        @InternalCoroutinesApi
        override suspend fun collect(collector: FlowCollector<List<PurchasesItem>>) =
            source.collect(ExpiredPurchasesCollector(collector, this))
    }

    private val invoice: Flow<List<PurchasesItem>> = InvoiceFlow(dataProvider.purchases.asFlow())

    /**
     * combine waits until both flows have emitted once, then re-emits on every later emission of
     * either, with epaper items placed before invoice items.
     */
    val purchases: Flow<List<PurchasesItem>> =
        epaper.combine(invoice) { epaperList, invoiceList ->
            epaperList + invoiceList
        }
}
