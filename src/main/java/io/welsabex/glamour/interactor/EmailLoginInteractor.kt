/*
 * Signs a user in with a Google token through the auth repository, loads the matching account,
 * records today as both the privacy and terms acceptance date, then syncs purchases held on the
 * device before emitting the loaded user. Each stage starts only after the previous one succeeds.
 */
package io.welsabex.glamour.interactor

import io.reactivex.Single
import io.welsabex.glamour.repository.auth.AuthRepository
import io.welsabex.glamour.repository.auth.AuthUser
import io.welsabex.glamour.repository.user.UserRepository
import org.joda.time.LocalDate

class EmailLoginInteractor(
    private val getConfigInteractor: ConfigInteractor,
    private val authRepository: AuthRepository,
    private val userInteractor: AccountInteractor,
    private val userRepository: UserRepository
) {
    fun loginWithToken(token: String): Single<AuthUser> {
        return authRepository.signInWithGoogle(token)
            .flatMap { userInteractor.loadUser(it) }
            .doOnSuccess {
                // Runs before the purchase sync, so a sync failure still leaves both dates
                // recorded.
                getConfigInteractor.setPrivacyAcceptedDate(LocalDate.now())
                getConfigInteractor.setTermsAcceptedDate(LocalDate.now())
            }
            .flatMap { user ->
                val userData = user.userData
                // The sync result is dropped; map re-emits the loaded user so callers receive an
                // AuthUser.
                userRepository.syncLocalPurchases(userData).map { user }
            }
    }
}
