/*
 * Holds the deals tab's screen state: the selected section tab, a scroll-to-top request and a
 * navigation request, plus loading and empty flags taken from the DealsStateSource. The fragment
 * calls selectTab, requestScrollToTop and openTrackedDirection, and it observes the matching
 * LiveData fields. Each request is wrapped in a new NavigationEvent.
 */
package io.welsabex.glamour.feature.deals.deals_tab

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.welsabex.glamour.AppNavigation
import io.welsabex.glamour.analytics.GlamourAnalyticsTracker
import io.welsabex.glamour.feature.deals.deals_tab.deals.interactor.DealsStateSource
import io.welsabex.glamour.feature.shared.directions.TrackedDirection
import io.welsabex.glamour.legacy.navigation.LegacyDirection
import io.welsabex.glamour.navigation.NavigationEvent

class DealsTabViewModel(dataProvider: DealsStateSource, private val appTracker: GlamourAnalyticsTracker) : ViewModel() {

    private val dealsInteractor = dataProvider

    private val mutableSelectedTab = MutableLiveData<DealsSectionFragment.Tab>()
    val selectedTab = mutableSelectedTab as LiveData<DealsSectionFragment.Tab>

    private val mutableScrollToTop = MutableLiveData<NavigationEvent<Unit>>()
    /**
     * Exposed with its mutable type, so observers can also set values on it.
     */
    val scrollToTopEvent = mutableScrollToTop

    private val mutableNavigationEvent = MutableLiveData<NavigationEvent<LegacyDirection>>()
    val navigationEvent = mutableNavigationEvent

    /**
     * Read once when the model is built and exposed as returned by the state source.
     */
    val loading = dealsInteractor.isLoading()
    val empty = dealsInteractor.isEmpty()

    fun requestScrollToTop() {
        mutableScrollToTop.value = NavigationEvent(Unit)
    }

    fun openTrackedDirection() {
        // TrackedDirection is given the tracking lambda that calls trackOpenCard, and it decides
        // when that lambda runs.
        mutableNavigationEvent.value = NavigationEvent(TrackedDirection(AppNavigation.openCardDirection()) {
            appTracker.trackOpenCard()
        })
    }

    fun selectTab(tab: DealsSectionFragment.Tab) {
        mutableSelectedTab.value = tab
    }
}
