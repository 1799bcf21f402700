/*
 * Exposes the account's auth state as one shared stream. It emits Loading first, then each user
 * from the interactor, with errors passed through ErrorResourceTransformers. replay(1) hands late
 * subscribers the latest value. The first subscriber starts the connection, and clear disposes it.
 */
package io.welsabex.glamour.feature.auth.signup.dataprovider

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.welsabex.glamour.feature.shared.Result
import io.welsabex.glamour.interactor.AccountInteractor
import io.welsabex.glamour.legacy.core.rx.ErrorResourceTransformers
import io.welsabex.glamour.repository.auth.AuthUser

class UserSessionDataProvider(private val userInteractor: AccountInteractor) : SignUpAuthDataProvider {

    override fun observeAuth(): Observable<Result<AuthUser>> {
        return userState
    }

    /**
     * autoConnect connects only once, so the stream stays disconnected after this.
     */
    override fun clear() {
        disposable.clear()
    }

    private val disposable = CompositeDisposable()
    private val userState =
        Observable.just<Result<AuthUser>>(Result.Loading())
            .concatWith(
                userInteractor.userObservable
                    .compose(ErrorResourceTransformers.observableTransformer())
            )
            .replay(1)
            .autoConnect(1) { disposable += it }
}
