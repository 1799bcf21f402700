/*
 * Builds the account hub state from the interactor's user stream in two subscriptions made at
 * construction. One posts whether notifications apply together with their list, and the other
 * emits a navigate-up when the user turns anonymous. Both are held in disposables and end in
 * onCleared.
 */
package io.welsabex.glamour.feature.account.vm

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.welsabex.glamour.datasource.net.glamour.GlamourNotification
import io.welsabex.glamour.interactor.AccountInteractor
import io.welsabex.glamour.legacy.navigation.NavigateUpAction
import io.welsabex.glamour.legacy.navigation.NavigationTarget
import io.welsabex.glamour.navigation.NavigationEvent

/**
 * The account hub: the loyalty tab follows the user's loyalty opt-in; the notifications item shows
 * for signed-in users with comments enabled, with their notifications; signing out leaves the hub.
 */
class AccountViewModel(accountInteractor: AccountInteractor) : ViewModel() {

    private val disposables = CompositeDisposable()

    private val navigation = MutableLiveData<NavigationEvent<NavigationTarget>>()
    val navigationEvents: LiveData<NavigationEvent<NavigationTarget>> = navigation

    private val notifications = MutableLiveData<Pair<Boolean, List<GlamourNotification>?>>()
    val notificationState: LiveData<Pair<Boolean, List<GlamourNotification>?>> = notifications

    val loyaltyEnabled: LiveData<Boolean> = accountInteractor.userState.map { it.userData.hasOptInTime() }

    init {
        // switchMapSingle drops the request for an earlier user when a new one arrives, so a stale
        // list is never posted over a newer state.
        accountInteractor.userObservable
            .switchMapSingle { user ->
                val enabled = !user.userAuth.isAnonymous && user.userData.commentOptIn
                if (enabled) {
                    // A failed fetch still posts (true, null), so the item stays visible without
                    // notifications.
                    accountInteractor.getNotifications().map<Pair<Boolean, List<GlamourNotification>?>> { enabled to it }
                        .onErrorReturnItem(enabled to null)
                } else {
                    Single.just<Pair<Boolean, List<GlamourNotification>?>>(enabled to null)
                }
            }
            .subscribeBy(onNext = notifications::postValue, onError = { Log.e("AccountViewModel", it.message.orEmpty()) })
            .addTo(disposables)
        // skip(1) ignores the first state, so a user already anonymous at start causes no
        // navigation; only a later change from signed-in to anonymous does, e.g. false then true
        // emits once.
        accountInteractor.userObservable
            .map { it.userAuth.isAnonymous }
            .distinctUntilChanged()
            .skip(1)
            .filter { it }
            .subscribeBy(onNext = { navigation.postValue(NavigationEvent(NavigateUpAction())) })
            .addTo(disposables)
    }

    override fun onCleared() {
        disposables.dispose()
    }
}
