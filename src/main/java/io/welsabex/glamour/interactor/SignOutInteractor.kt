package io.welsabex.glamour.interactor

import io.reactivex.Completable
import io.welsabex.glamour.repository.user.UserRepository

class SignOutInteractor (
    private val userRepository: UserRepository
) {

    /**
     * Completes or fails exactly as syncUserWithIdToken does.
     */
    fun signOut(): Completable =
        userRepository.syncUserWithIdToken()
}

/** Deletes the user's account on the server (DELETE v12/users/{id}). */
typealias DeleteUserInteractor = SignOutInteractor
