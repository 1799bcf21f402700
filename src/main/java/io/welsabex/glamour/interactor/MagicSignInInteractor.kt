/*
 * Requests a sign-in mail for an address, but only after the account stream has emitted a user.
 */
package io.welsabex.glamour.interactor

import io.reactivex.Completable
import io.welsabex.glamour.repository.user.UserRepository

class MagicSignInInteractor(
    private val userRepository: UserRepository,
    private val userInteractor: AccountInteractor
) {

    /**
     *  Request a sign in mail to the given [mail].
     */
    fun requestMagicSignIn(mail: String): Completable {
        // The user's value is ignored. If the stream completes without a user, the Completable
        // completes and no mail is requested.
        return userInteractor.userObservable
            .firstElement()
            .flatMapCompletable {
                userRepository.requestSignInMail(mail)
            }
    }
}
