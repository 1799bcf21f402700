/*
 * Runs profile image calls on the user repository with the current auth token: syncUser deletes
 * the stored image and getDownloadUrl uploads the file found at path.
 */
package io.welsabex.glamour.interactor

import io.reactivex.Completable
import io.welsabex.glamour.repository.auth.AuthRepository
import io.welsabex.glamour.repository.user.UserRepository

class UserSyncInteractor(
    private val firebaseAuth: AuthRepository,
    private val userRepository: UserRepository
) {

    fun syncUser(): Completable = firebaseAuth.userToken
        .flatMapCompletable { userToken ->
            userRepository.deleteProfileImage(userToken.userId, userToken.idToken)
        }

    fun getDownloadUrl(path: String) = firebaseAuth.userToken
        .flatMap { token ->
            userRepository.uploadProfileImage(token.userId, token.idToken, path)
        }
}
