/*
 * Loads the favourite articles and deals for the user. Each fetch reacts to the auth stream: an
 * anonymous user gets an empty list, and a signed-in user's token is used for the repository call.
 * Errors become empty lists, so callers never see a failure from the repository or the auth
 * streams.
 */
package io.welsabex.glamour.interactor

import io.reactivex.Observable
import io.reactivex.Single
import io.welsabex.glamour.repository.auth.AuthRepository
import io.welsabex.glamour.repository.glamour.ContentItem
import io.welsabex.glamour.repository.glamour.Deal
import io.welsabex.glamour.repository.glamour.GlamourRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.CoroutineContext

/**
 * Loads the favourite articles and deals of the signed in user.
 */
class DealsInteractor(
    private val authRepository: AuthRepository,
    private val repository: GlamourRepository
) : CoroutineScope {

    /**
     * Returns the articles for the first auth state only. An error is turned into an empty list
     * before firstOrError, so the Single succeeds with []. If the auth stream completes without
     * emitting, firstOrError fails with NoSuchElementException.
     */
    fun fetchDeals(refresh: Boolean): Single<List<ContentItem.Article>> {
        return authRepository.userAuthStream
            .flatMapSingle { userAuth ->
                if (userAuth.isAnonymous) {
                    Single.just(emptyList())
                } else {
                    authRepository.userToken
                        .flatMap { userToken ->
                            repository.getFavouriteArticles(
                                userToken.userId,
                                userToken.idToken,
                                refresh
                            )
                        }
                }
            }
            .onErrorReturnItem(emptyList())
            .firstOrError()
    }

    /**
     * Takes only the first list from the observed deals stream.
     */
    fun fetchFavouriteDeals(refresh: Boolean): Single<List<Deal>> {
        return observeFavouriteDeals(refresh)
            .firstOrError()
    }

    /**
     * Every auth emission starts a new inner stream, and flatMap merges them, so older inner
     * streams keep emitting. After an error the empty list is emitted and the stream completes.
     */
    fun observeFavouriteDeals(refresh: Boolean): Observable<List<Deal>> {
        return authRepository.userAuthStream
            .flatMap { userAuth ->
                if (userAuth.isAnonymous) {
                    Observable.just(emptyList())
                } else {
                    authRepository.userToken
                        .flatMapObservable { userToken ->
                            repository.getFavouriteDeals(
                                userToken.userId,
                                userToken.idToken,
                                refresh
                            )
                        }
                }
            }
            .onErrorReturnItem(emptyList())
    }

    /**
     * Coroutines launched in this scope run on Dispatchers.Default. The context holds no Job.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Default
}
