/*
 * routes intercepted urls and startup state into one-shot navigation events, and maps purchase
 * triggers to the active card's billing item. handleUrl and the constructor's config check both
 * post to navigationEvents, which the UI reads as navigation. sendUnitEvent feeds the separate
 * unit stream that is read through getUnitEvents. Every post goes through postValue, so observers
 * get values on the main thread, and only the last of several quick posts is delivered.
 */
package io.welsabex.glamour.feature.feed.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.PublishSubject
import io.welsabex.glamour.AppNavigation
import io.welsabex.glamour.analytics.GlamourAnalyticsTracker
import io.welsabex.glamour.feature.shared.directions.toNavigationTarget
import io.welsabex.glamour.interactor.ActiveCardInteractor
import io.welsabex.glamour.interactor.ConfigInteractor
import io.welsabex.glamour.legacy.navigation.LegacyDirection
import io.welsabex.glamour.legacy.navigation.NavigationTarget
import io.welsabex.glamour.navigation.NavigationEvent

/** turns intercepted urls into navigation events and exposes the purchase data of the active card */
class PurchaseViewModel(
    private val activeCardInteractor: ActiveCardInteractor,
    private val configInteractor: ConfigInteractor,
    private val appTracker: GlamourAnalyticsTracker,
) : ViewModel() {

    private val navigationEvents = MutableLiveData<NavigationEvent<NavigationTarget>>()
    val navigation = navigationEvents as LiveData<NavigationEvent<NavigationTarget>>

    private val unitEvents = MutableLiveData<NavigationEvent<Unit>>()
    private val unitEventsLive = unitEvents as LiveData<NavigationEvent<Unit>>

    private val purchaseAction = PublishSubject.create<Unit>()
    /**
     * each trigger takes just the first active-card emission, and a newer trigger cancels a
     * pending one; values without a billingState are dropped before unwrapping
     */
    val purchaseResults = purchaseAction
        .switchMapMaybe {
            activeCardInteractor.observeActiveCard().firstElement()
        }
        .filter(NonNullPurchaseFilter)
        .map(PurchaseExtractor)
        .observeOn(AndroidSchedulers.mainThread())

    init {
        // when no tracking explanation status is known, the default direction is posted before any
        // url arrives
        if (!configInteractor.hasTrackingExplanationStatus()) {
            openDefaultNavigation()
        }
    }

    // maps an intercepted url to a navigation target; the url always counts as handled
    fun handleUrl(url: String): Boolean {
        // matched in any letter case; such urls are tracked and replaced by the fixed opencard
        // link
        if (url.contains("oneclickshoppingcard", ignoreCase = true)) {
            appTracker.trackOneClickShoppingCard()
            // an unresolvable target posts nothing, yet the url still counts as handled
            val direction = "glamour://opencard".toNavigationTarget(appTracker) ?: return true
            navigationEvents.postValue(NavigationEvent(direction))
        } else {
            val direction = url.toNavigationTarget(appTracker) ?: return true
            navigationEvents.postValue(NavigationEvent(direction))
        }
        return true
    }

    fun sendUnitEvent() {
        unitEvents.postValue(NavigationEvent(Unit))
    }

    fun getUnitEvents(): LiveData<NavigationEvent<Unit>> {
        return unitEventsLive
    }

    private fun openDefaultNavigation() {
        navigationEvents.postValue(NavigationEvent(LegacyDirection(AppNavigation.defaultDirection())))
    }
}
