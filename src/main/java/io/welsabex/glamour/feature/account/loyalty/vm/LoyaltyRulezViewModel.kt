package io.welsabex.glamour.feature.account.loyalty.vm

import androidx.lifecycle.ViewModel
import io.reactivex.Observable
import io.welsabex.glamour.datasource.net.glamour.GlamourPointEventResult
import io.welsabex.glamour.interactor.AccountInteractor

/** The rules of the points programme: the points each event earns. */
class LoyaltyRulezViewModel(private val accountInteractor: AccountInteractor) : ViewModel() {

    fun items(): Observable<List<GlamourPointEventResult>> = accountInteractor.getLoyaltyRules().toObservable()
}
