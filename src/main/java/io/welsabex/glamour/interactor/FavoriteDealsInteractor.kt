/*
 * Keeps the signed-in user's favourite deal ids in LiveData and writes them back to the user
 * record. Each emission of the current auth user maps to an empty list when anonymous, or to a
 * fresh fetch of favourite deals using the user token; the ids of the result are posted to
 * mutableDealIds. Callers can then toggle or clear ids, which changes only the local LiveData, and
 * saveDeals sends the current list in a user patch.
 */
package io.welsabex.glamour.interactor

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.SerialDisposable
import io.reactivex.rxkotlin.subscribeBy
import io.welsabex.glamour.datasource.net.glamour.GlamourPatchUser
import io.welsabex.glamour.repository.auth.AuthRepository
import io.welsabex.glamour.repository.glamour.GlamourRepository
import io.welsabex.glamour.repository.user.UserRepository

class FavoriteDealsInteractor (
    private val userRepository: UserRepository,
    private val authRepository: AuthRepository,
    private val repository: GlamourRepository
) {

    private val disposables = CompositeDisposable()

    /**
     * Holds only the current id stream; setting a new one disposes the previous, so refreshDeals
     * replaces the subscription instead of adding a second one.
     */
    private val dealsDisposable = SerialDisposable().also { disposables.add(it) }

    private val mutableDealIds = MutableLiveData<List<String>>()

    val dealIds: LiveData<List<String>> = mutableDealIds.distinctUntilChanged()

    init {
        start()
    }

    private fun start() {
        observeDealIds()
    }

    private fun observeDealIds() {
        dealsDisposable.set(authRepository.currentUser
            .flatMap { auth ->
                if (auth.isAnonymous) {
                    Observable.just(emptyList())
                } else {
                    // A failed token or fetch completes this branch without emitting, so the ids
                    // keep their last value and the outer auth stream keeps running.
                    authRepository.userToken.flatMapObservable { token ->
                        repository.getFavouriteDeals(token.userId, token.idToken, freshFetch = true)
                    }.onErrorResumeNext(Observable.empty())
                }
            }
            .distinctUntilChanged()
            .subscribeBy { deal -> mutableDealIds.postValue(deal.map { it.id }.toMutableList()) }
        )
    }

    fun toggleDeal(dealId: String) {
        // Works on a copy of the current ids, so ids [a, b] toggled with b give [a] and toggled
        // with c give [a, b, c]; setValue needs the main thread, unlike the postValue used by the
        // fetch.
        val selected = mutableDealIds.value.orEmpty().toMutableList()

        if (selected.contains(dealId)) {
            selected.remove(dealId)
        } else {
            selected.add(dealId)
        }
        mutableDealIds.value = selected
    }

    /** The names the deal details screen uses; refreshDeals fetches the ids again. */
    fun getFavoriteDealsIds() = dealIds
    fun toggleDealFavorite(dealId: String) = toggleDeal(dealId)
    fun refreshDeals() = observeDealIds()

    fun clearDeals() {
        mutableDealIds.value = emptyList()
    }

    fun saveDeals() {
        // Nothing is sent while dealIds holds no value, and a failed update is ignored.
        val id = dealIds.value ?: return

        disposables.add(
            userRepository
                .updateUser(GlamourPatchUser(favouriteDeals = id))
                .subscribeBy(onError = { })
        )
    }
}
