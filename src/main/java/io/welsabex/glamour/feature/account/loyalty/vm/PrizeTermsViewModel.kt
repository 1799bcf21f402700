package io.welsabex.glamour.feature.account.loyalty.vm

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import io.welsabex.glamour.interactor.AccountInteractor
import io.welsabex.glamour.legacy.navigation.NavigateUpAction
import io.welsabex.glamour.legacy.navigation.NavigationTarget

/** Loads one prize and holds its terms (HTML); a prize that cannot be loaded leaves the screen. */
class PrizeTermsViewModel(prizeId: String, accountInteractor: AccountInteractor) : ViewModel() {

    private val prize = accountInteractor.getLoyaltyPrize(prizeId).cache()

    val terms = MutableLiveData<String>()

    private val loading: Disposable = prize.subscribeBy(
        onSuccess = { terms.postValue(it.terms) },
        onError = { Log.e("PrizeTermsViewModel", it.message.orEmpty()) })

    fun navigationEvents(): Observable<NavigationTarget> =
        prize.ignoreElement().andThen(Observable.empty<NavigationTarget>()).onErrorReturnItem(NavigateUpAction())

    override fun onCleared() {
        loading.dispose()
    }
}
