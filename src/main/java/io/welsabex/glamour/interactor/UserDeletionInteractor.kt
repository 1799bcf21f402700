/*
 * Uses the current auth token's user id to start loading that user's data from the repository.
 */
package io.welsabex.glamour.interactor

import io.reactivex.Completable
import io.welsabex.glamour.repository.auth.AuthRepository
import io.welsabex.glamour.repository.user.UserRepository

class UserDeletionInteractor(
    private val authRepository: AuthRepository,
    private val userRepository: UserRepository
) {
    fun deleteUser(): Completable {
        // Completes only when the token resolves and the repository Completable completes. A
        // failure in either step fails it.
        return authRepository.userToken
            .flatMapCompletable { user ->
                userRepository.loadUserData(user.userId)
            }
    }
}
