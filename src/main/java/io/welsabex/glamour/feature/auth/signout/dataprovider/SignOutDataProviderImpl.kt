/*
 * Drives sign-out as Rx streams. signOut() pushes a signal into a subject. Each signal saves or
 * syncs the deal, article and product favorites, then clears them, then emits Loading followed by
 * the logout result. A separate stream emits Loading and then the current user's states. A
 * signOut() call made while nothing subscribes to observeSignOutError() is dropped, because a
 * PublishSubject does not replay.
 */
package io.welsabex.glamour.feature.auth.signout.dataprovider

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.welsabex.glamour.feature.shared.Result
import io.welsabex.glamour.interactor.AccountInteractor
import io.welsabex.glamour.interactor.FavoriteArticlesInteractor
import io.welsabex.glamour.interactor.FavoriteDealsInteractor
import io.welsabex.glamour.interactor.LogoutInteractor
import io.welsabex.glamour.interactor.ProductListInteractor
import io.welsabex.glamour.legacy.core.rx.ErrorResourceTransformers
import io.welsabex.glamour.repository.auth.AuthUser

internal class SignOutDataProviderImpl(
    private val getUserInteractor: AccountInteractor,
    private val signOutInteractor: LogoutInteractor,
    private val dealsFavoritesInteractor: FavoriteDealsInteractor,
    private val articlesFavoritesInteractor: FavoriteArticlesInteractor,
    private val productsFavoritesInteractor: ProductListInteractor
) : SignOutDataProvider {

    /**
     * This must stay declared above signOutStates, because property initializers run in order and
     * switchMap would otherwise be called on a null subject.
     */
    private val signOutSubject = PublishSubject.create<Unit>()

    override fun signOut() {
        signOutSubject.onNext(Unit)
    }

    override fun observeSignOut(): Observable<Result<AuthUser>> {
        return userStates
    }

    override fun observeSignOutError(): Observable<Result<AuthUser>> {
        return signOutStates
    }

    private val userStates: Observable<Result<AuthUser>> =
        Observable.concat(
            Observable.just(Result.Loading()),
            getUserInteractor.userObservable.compose(ErrorResourceTransformers.observableTransformer())
        )

    /**
     * If a new sign-out signal arrives, switchMap drops the unfinished logout, and the clearing
     * side effects run again for each signal.
     */
    private val signOutStates: Observable<Result<AuthUser>> =
        signOutSubject.switchMap {
            clearUserData()
            Observable.concat(
                Observable.just(Result.Loading()),
                signOutInteractor.logout()
                    .compose(ErrorResourceTransformers.singleTransformer())
                    .toObservable()
            )
        }

    private fun clearLocalCaches() {
        dealsFavoritesInteractor.clearDeals()
        articlesFavoritesInteractor.clearFavorites()
        productsFavoritesInteractor.clearSelection()
    }

    /**
     * The save and sync calls come first; swapping these two steps would run them only after the
     * clear calls.
     */
    private fun clearUserData() {
        resetFavorites()
        clearLocalCaches()
    }

    private fun resetFavorites() {
        dealsFavoritesInteractor.saveDeals()
        articlesFavoritesInteractor.syncFavorites()
        productsFavoritesInteractor.saveProducts()
    }
}

internal typealias SignOutDataProvider2 = SignOutDataProviderImpl
