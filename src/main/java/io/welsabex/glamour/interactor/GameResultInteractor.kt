/*
 * Turns the signed-in user's scratch results and a settings flag into a stream of ContestState,
 * restarting the Firebase subscription whenever the user's identity changes.
 */
package io.welsabex.glamour.interactor

import io.reactivex.Observable
import io.reactivex.functions.BiPredicate
import io.reactivex.rxkotlin.Observables
import io.welsabex.glamour.repository.auth.AuthUser
import io.welsabex.glamour.repository.firebase.ScratchRepository

class GameResultInteractor(
    private val userInteractor: AccountInteractor,
    private val settingsInteractor: SettingsInteractor,
    private val firebaseRepository: ScratchRepository
) {

    fun observeGameResult(): Observable<ContestState> = userInteractor.userObservable
        .distinctUntilChanged(UserChangeComparator)
        .switchMap { user ->
            Observables.combineLatest(
                firebaseRepository.observeScratchResults(user.userAuth.id),
                settingsInteractor.observeSettingsChanges()
            ) { result, hideResult ->
                when {
                    // The settings flag hides any result, and a null won means there is no result
                    // yet.
                    hideResult || result.won == null -> ContestState.NONE
                    result.won == true -> ContestState.WON
                    else -> ContestState.LOOSE
                }
            }
        }

    /**
     * Two users count as the same when both the id and the anonymous flag match, so
     * distinctUntilChanged drops repeats and switchMap resubscribes only on a real identity
     * change.
     */
    private object UserChangeComparator : BiPredicate<AuthUser, AuthUser> {
        override fun test(oldUser: AuthUser, user: AuthUser): Boolean {
            return oldUser.userAuth.isAnonymous == user.userAuth.isAnonymous &&
                oldUser.userAuth.id == user.userAuth.id
        }
    }
}
