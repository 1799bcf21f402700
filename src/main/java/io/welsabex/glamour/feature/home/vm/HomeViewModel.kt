/*
 * Drives the home screen. Tab clicks and the start-screen check become navigation events on a
 * LiveData that the UI observes, while drawer, toolbar and URL requests pass straight to
 * MainDataProvider. At construction it reads the online state, pending navigation and a config
 * flag once. It also starts a single Rx chain that sends the push token for a user whose email is
 * unverified. That chain is held in a CompositeDisposable that onCleared disposes.
 */
package io.welsabex.glamour.feature.home.vm

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import de.lanvevio.android.R
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Predicate
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.welsabex.glamour.MainDirections as NavDirections
import io.welsabex.glamour.analytics.GlamourAnalyticsTracker
import io.welsabex.glamour.datasource.local.InstanceIdRepository
import io.welsabex.glamour.extensions.combineToPair
import io.welsabex.glamour.feature.main.dataprovider.MainDataProvider
import io.welsabex.glamour.interactor.AccountInteractor
import io.welsabex.glamour.interactor.ConfigInteractor
import io.welsabex.glamour.interactor.UpdateUserInteractor
import io.welsabex.glamour.legacy.navigation.LegacyDirection
import io.welsabex.glamour.legacy.navigation.NavigationTarget
import io.welsabex.glamour.navigation.NavigationEvent
import io.welsabex.glamour.repository.auth.AuthUser

class HomeViewModel(
    private val firebaseService: InstanceIdRepository,
    private val getUserInteractor: AccountInteractor,
    private val getConfigInteractor: ConfigInteractor,
    private val updateUserInteractor: UpdateUserInteractor,
    private val mainDataProvider: MainDataProvider,
    private val appTracker: GlamourAnalyticsTracker
) : ViewModel() {

    private val navigationRequests = MutableLiveData<NavigationEvent<NavigationTarget>>()
    /**
     * Read-only view of navigationRequests, so only this class can set a value.
     */
    val navigationEvents: LiveData<NavigationEvent<NavigationTarget>> = navigationRequests
    private val disposables = CompositeDisposable()
    private val isLoggedIn = this.mainDataProvider.isOnline()
    private val pendingNavigation = this.mainDataProvider.navigationEvents
    val tabState = combineToPair(
        pendingNavigation,
        isLoggedIn
    )
    /**
     * Read once at construction, so navigateToStartScreen does not see later config changes.
     */
    private val welcomeEnabled = getConfigInteractor.hasTrackingExplanationStatus()

    // Lets only users whose auth is not verified through
    private object AuthUserFilter : Predicate<AuthUser> {
        override fun test(it: AuthUser) = !it.userAuth.isEmailVerified

    }

    /**
     * firstElement takes only the first user emission, so the token is sent at most once per
     * ViewModel. If that user's email is verified, the filter drops it and the chain completes
     * without a request.
     */
    init {
        // Sends the current push token to the user profile
        getUserInteractor.userObservable
            .firstElement()
            .filter(AuthUserFilter)
            .flatMapCompletable {
                // The instance id is fetched only after the filter passes, and its token is then
                // handed to updatePushToken.
                firebaseService.getInstanceId()
                    .flatMapCompletable { updateUserInteractor.updatePushToken(it.token) }
            }
            .subscribeBy(onError = {
                Log.e(javaClass.kotlin.simpleName, it.message ?: "")
            })
            .addTo(disposables)
    }

    override fun onCleared() {
        super.onCleared()
        // Disposing stops the push-token chain if it is still running when the ViewModel is
        // cleared.
        disposables.dispose()
    }

    fun setDrawerEnabled(enabled: Boolean) {
        mainDataProvider.setLoading(enabled)
    }

    fun navigateToStartScreen() {
        // The tracking explanation is posted only when the config flag is false; otherwise nothing
        // happens.
        if (!welcomeEnabled) {
            navigationRequests.value = NavigationEvent(LegacyDirection(NavDirections.showTrackingExplanation()))
        }
    }

    /**
     * Always returns true, as the result of also. Navigation is posted only on a real switch:
     * selecting profile while on feed posts showProfile, while reselecting feed posts nothing.
     */
    fun onTabSelected(tabId: Int, currentTabId: Int) = true.also {
        if (tabId != currentTabId) {
            // An id outside these four branches throws IllegalStateException, so any new tab needs
            // its own branch here.
            val direction = when (tabId) {
                R.id.favouritesFragment -> NavDirections.showShoppingCardOld()
                R.id.profileFragment -> NavDirections.showProfile()
                R.id.dealsTabFragment -> {
                    // Only the deals tab is tracked, and only when the user switches to it from
                    // another tab.
                    appTracker.trackOpenDealTabBar()
                    NavDirections.showDealsTab()
                }
                R.id.feedFragment -> NavDirections.showFeed()
                else -> throw IllegalStateException("Unknown id $tabId")
            }
            navigationRequests.value = NavigationEvent(LegacyDirection(direction))
        }
    }

    fun selectItem(id: String) {
        mainDataProvider.openUrl(id)
    }

    fun setToolbarVisible(visible: Boolean) {
        mainDataProvider.setVisible(visible)
    }
}
