package io.welsabex.glamour.feature.notifications

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import io.welsabex.glamour.interactor.AccountInteractor
import io.welsabex.glamour.legacy.navigation.NavigateUpAction
import io.welsabex.glamour.legacy.navigation.NavigationTarget

/** The user's notifications, one line each; a signed-out user leaves the inbox. */
class NotificationsViewModel(private val accountInteractor: AccountInteractor) : ViewModel() {

    val text = MutableLiveData<String>()

    private val loading: Disposable = accountInteractor.getNotifications().subscribeBy(
        onSuccess = { list -> text.postValue(list.joinToString("\n") { "${it.nickname.orEmpty()}: ${it.text ?: it.type}" }) },
        onError = { Log.e("NotificationsViewModel", it.message.orEmpty()) })

    fun navigationEvents(): Observable<NavigationTarget> =
        accountInteractor.userObservable.filter { it.userAuth.isAnonymous }.map<NavigationTarget> { NavigateUpAction() }

    override fun onCleared() {
        loading.dispose()
    }
}
