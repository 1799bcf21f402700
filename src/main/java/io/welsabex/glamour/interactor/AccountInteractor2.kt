/*
 * Returns a Completable that requests a validation mail for the current user. It takes only the
 * first user the account stream emits and passes that user's auth id to the repository.
 */
package io.welsabex.glamour.interactor

import io.reactivex.Completable
import io.welsabex.glamour.repository.user.UserRepository

class AccountInteractor2(
    private val userInteractor: AccountInteractor,
    private val userRepository: UserRepository
) {

    fun deleteUserAccount(): Completable {
        return userInteractor.userObservable
            .firstElement()
            .flatMapCompletable { user ->
                userRepository.requestValidationMail(user.userAuth.id)
            }
    }
}

/**
 * Gives the same class a second name, so callers can use either name.
 */
typealias RequestVerificationMailInteractor = AccountInteractor2
