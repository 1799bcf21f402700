package io.welsabex.glamour.feature.account.loyalty.vm

import androidx.lifecycle.ViewModel
import io.reactivex.Observable
import io.welsabex.glamour.datasource.net.glamour.GlamourLoyaltyPointEvent
import io.welsabex.glamour.interactor.AccountInteractor

/** The user's point transactions, loaded on each subscription. */
class LoyaltyTransactionsViewModel(accountInteractor: AccountInteractor) : ViewModel() {

    val transactions: Observable<List<GlamourLoyaltyPointEvent>> =
        accountInteractor.getLoyaltyHistory().map { it.transactions.orEmpty() }.toObservable()
}
