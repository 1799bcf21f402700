/*
 * Signs a user in with a Facebook access token through the auth repository, loads the account,
 * stores today as the privacy and terms acceptance date and syncs device-held purchases before
 * emitting the user. A failure in sign-in or loading skips the dates and the sync and reaches the
 * subscriber as an error.
 */
package io.welsabex.glamour.interactor

import com.facebook.AccessToken
import io.reactivex.Single
import io.welsabex.glamour.repository.auth.AuthRepository
import io.welsabex.glamour.repository.auth.AuthUser
import io.welsabex.glamour.repository.user.UserRepository
import org.joda.time.LocalDate

class FacebookLoginInteractor(
    private val getConfigInteractor: ConfigInteractor,
    private val authRepository: AuthRepository,
    private val userInteractor: AccountInteractor,
    private val userRepository: UserRepository
) {
    fun loginWithFacebook(token: AccessToken): Single<AuthUser> {
        return authRepository.signInWithFacebook(token)
            .flatMap { userInteractor.loadUser(it) }
            .doOnSuccess {
                // Both dates are written before the purchase sync below, so they persist even if
                // that sync fails.
                getConfigInteractor.setPrivacyAcceptedDate(LocalDate.now())
                getConfigInteractor.setTermsAcceptedDate(LocalDate.now())
            }
            .flatMap { user ->
                val userData = user.userData
                // The sync's own result is ignored and replaced by the loaded user.
                userRepository.syncLocalPurchases(userData).map { user }
            }
    }
}
