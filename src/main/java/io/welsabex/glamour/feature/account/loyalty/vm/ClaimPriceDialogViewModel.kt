package io.welsabex.glamour.feature.account.loyalty.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.PublishSubject
import io.welsabex.glamour.interactor.AccountInteractor
import io.welsabex.glamour.legacy.navigation.NavigateUpAction
import io.welsabex.glamour.legacy.navigation.NavigationTarget

/**
 * Claims the prize on screen. A successful claim leaves the prize screen; cancelling only closes
 * the dialog; a failed claim shows its message.
 */
class ClaimPriceDialogViewModel(private val accountInteractor: AccountInteractor) : ViewModel() {

    private val disposables = CompositeDisposable()
    private val navigation = PublishSubject.create<NavigationTarget>()
    private val refresh = PublishSubject.create<Unit>()

    val error = MutableLiveData<String>()

    fun navigationEvents(): Observable<NavigationTarget> = navigation

    fun refreshEvents(): Observable<Unit> = refresh

    fun claim() {
        accountInteractor.claimShownPrize()
            .subscribeBy(onSuccess = { navigation.onNext(NavigateUpAction()) }, onError = { error.postValue(it.message.orEmpty()) })
            .addTo(disposables)
    }

    fun cancel() = refresh.onNext(Unit)

    override fun onCleared() {
        disposables.dispose()
    }
}
