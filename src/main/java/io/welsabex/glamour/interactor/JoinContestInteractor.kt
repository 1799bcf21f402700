/*
 * Joins a contest at most once per recorded result: it takes the first current user and their
 * first scratch result. Only when no win is recorded does it call participateContest, push the
 * returned win flag to the scratch store, and then emit that flag. A result that is already
 * recorded is emitted as is, and the contest is not contacted.
 */
package io.welsabex.glamour.interactor

import io.reactivex.Single
import io.welsabex.glamour.repository.firebase.ScratchRepository
import io.welsabex.glamour.repository.glamour.GlamourRepository

class JoinContestInteractor(
    private val firebaseRepository: ScratchRepository,
    private val repository: GlamourRepository,
    private val userInteractor: AccountInteractor
    ){

    fun joinContest(contestId: String): Single<Boolean> =
        userInteractor.currentUser
            .firstOrError()
            .flatMap { user ->
                firebaseRepository.observeScratchResults(user.userAuth.id)
                    .firstOrError()
                    .flatMap { state ->
                        if (state.won == null) {
                            repository.participateContest(userId = user.userAuth.id, contestId = contestId).flatMap { resultWon ->
                                firebaseRepository.pushScratch(user.userAuth.id, resultWon).andThen(Single.just(resultWon))
                            }
                        } else {
                            Single.just(state.won)
                        }
                }
            }
}
