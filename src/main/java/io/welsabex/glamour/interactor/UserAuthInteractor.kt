/*
 * Exchanges a custom token for an authenticated account: it waits for one emission from the
 * account stream, signs in with the token, loads the user, syncs device-held purchases and only
 * then records today as the privacy and terms acceptance date. The emitted value is the user's
 * auth part rather than the whole user.
 */
package io.welsabex.glamour.interactor

import io.reactivex.Single
import io.welsabex.glamour.repository.auth.AuthRepository
import io.welsabex.glamour.repository.auth.UserAuth
import io.welsabex.glamour.repository.user.UserRepository
import org.joda.time.LocalDate

class UserAuthInteractor(
    private val auth: AuthRepository,
    private val userInteractor: AccountInteractor,
    private val configInteractor: ConfigInteractor,
    private val userRepository: UserRepository
) {

    fun fetchUserAuth(token: String): Single<UserAuth> {
        // The first user emitted is ignored; it only delays sign-in until the stream produces a
        // value, and an empty stream ends in NoSuchElementException.
        return userInteractor.userObservable
            .firstElement()
            .flatMapSingle {
                auth.signInWithCustomToken(token)
            }
            .flatMap {
                userInteractor.loadUser(it)
            }
            .flatMap { user ->
                val userData = user.userData
                userRepository.syncLocalPurchases(userData).map { user.userAuth }
            }
            .doOnSuccess {
                // Runs only after the purchase sync succeeds, so a sync failure leaves both dates
                // unset.
                configInteractor.setPrivacyAcceptedDate(LocalDate.now())
                configInteractor.setTermsAcceptedDate(LocalDate.now())
            }
    }
}

/**
 * Lets callers use the name UserAccountInteractor for this same class.
 */
typealias UserAccountInteractor = UserAuthInteractor
