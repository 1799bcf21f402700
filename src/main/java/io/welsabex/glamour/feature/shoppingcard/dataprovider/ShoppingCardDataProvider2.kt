/*
 * Exposes shopping cards as LiveData that emits Loading before each load, followed by the
 * interactor's results passed through the error transformer. The first load starts without a
 * forced refresh. Each refresh() pushes true, and switchMap drops any load still in flight in
 * favour of the forced one. loggedIn just adapts the account interactor's spamOptIn to a Flow.
 */
package io.welsabex.glamour.feature.shoppingcard.dataprovider

import androidx.lifecycle.LiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.toLiveData
import io.reactivex.BackpressureStrategy
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.subjects.PublishSubject
import io.welsabex.glamour.feature.shared.Result
import io.welsabex.glamour.interactor.AccountInteractor
import io.welsabex.glamour.interactor.ProductDetailsInteractor
import io.welsabex.glamour.interactor.ShoppingCards
import io.welsabex.glamour.legacy.core.rx.ErrorResourceTransformers
import kotlinx.coroutines.flow.Flow

class ShoppingCardDataProvider2(
    private val getShoppingCardsInteractor: ProductDetailsInteractor,
    userInteractor: AccountInteractor
) : ShoppingCardDataProvider {


    private var disposables = CompositeDisposable()
    private val retrySubject = PublishSubject.create<Boolean>()

    // Shared, replayed stream; the upstream connection is tracked in disposables
    override val shoppingCards: LiveData<Result<ShoppingCards>> =
        retrySubject.startWith(false).switchMap { forceRefresh ->
            Observable.concat(
                Observable.just(Result.Loading()),
                getShoppingCardsInteractor.observeProductDetails(forceRefresh).compose(ErrorResourceTransformers.observableTransformer<ShoppingCards>())
            )
        }.replay(1)
            .autoConnect(1) { disposables += it }
            .toFlowable(BackpressureStrategy.LATEST).toLiveData()

    override val loggedIn: Flow<Boolean> = userInteractor.spamOptIn.asFlow()

    /**
     * Disposes the shared upstream connection. Because autoConnect(1) connects only once, the
     * LiveData gets no further items afterwards, even on refresh.
     */
    override fun clear() {
        disposables.clear()
    }

    override fun refresh() {
        retrySubject.onNext(true)
    }
}
