/*
 * Signs a user in with a Google access token and registers or patches their backend profile. The
 * Google credential is first linked to the current auth account. On a collision the flow signs
 * into the existing account and patches it instead. Success records privacy and terms acceptance,
 * then syncs local purchases. Failures unlink or log out before the error is rethrown.
 */
package io.welsabex.glamour.interactor

import com.google.firebase.auth.FirebaseAuthUserCollisionException
import io.reactivex.Single
import io.welsabex.glamour.analytics.GlamourAnalyticsTracker
import io.welsabex.glamour.datasource.net.glamour.GlamourPatchUser
import io.welsabex.glamour.repository.ApiException
import io.welsabex.glamour.repository.GlamourError
import io.welsabex.glamour.repository.auth.AuthRepository
import io.welsabex.glamour.repository.firebase.UserData
import io.welsabex.glamour.repository.user.UserRepository
import org.joda.time.LocalDate

class SignInInteractor(
    private val userRepository: UserRepository,
    private val authRepository: AuthRepository,
    private val getConfigInteractor: ConfigInteractor,
    private val signOutInteractor: LogoutInteractor,
    private val appTracker: GlamourAnalyticsTracker
) {

    /**
     * Only name, nickname and the advertising flag come from the caller. The comment opt-in and
     * both permission flags are always sent as true, so every patch records them as accepted.
     */
    private fun updateUser(
        name: String?,
        nickname: String?,
        canReceiveAdvertisingEmails: Boolean?
    ): Single<UserData> {
        return userRepository.updateUser(
            GlamourPatchUser(
                name = name,
                nickname = nickname,
                canReceiveAdvertisingEmails = canReceiveAdvertisingEmails,
                comments_opt_in = true,
                permissions_data_protection = true,
                permissions_general_terms = true
            )
        )
    }

    fun signIn(
        accessToken: String,
        name: String?,
        nickname: String?,
        canReceiveAdvertisingEmails: Boolean?,
        commentsOptIn: Boolean?,
        email: String?
    ): Single<UserData> {
        return authRepository.linkGoogleAccount(accessToken)
            .flatMap {
                authRepository.userToken
                    .flatMap {
                        // A null commentsOptIn is registered as true. If the backend reports the
                        // email as already registered, the existing profile is patched instead,
                        // and the registration analytics event is not sent.
                        userRepository.signUp(
                            it.idToken,
                            email,
                            name = name,
                            canReceiveAdvertisingEmails = canReceiveAdvertisingEmails,
                            commentsOptIn = commentsOptIn ?: true,
                            nickname = nickname
                        ).flatMap { Single.just(it.userData) }
                            .doOnSuccess {
                                appTracker.trackGoogleRegistrationSuccess()
                            }
                            .onErrorResumeNext {
                                if (it is ApiException && it.error == GlamourError.EmailRegisteredDuplicate) {
                                    updateUser(name, nickname, canReceiveAdvertisingEmails)
                                } else {
                                    Single.error(it)
                                }
                            }
                    }
            }
            .onErrorResumeNext {
                // This handler also receives errors from the sign-up step above, not only from
                // linking. On a collision the flow signs in with the Google credential. If the
                // patch then fails, the session is logged out and the patch error is rethrown.
                if (it is FirebaseAuthUserCollisionException) {
                    authRepository.signInWithGoogle(accessToken)
                        .flatMap {
                            updateUser(name, nickname, canReceiveAdvertisingEmails)
                                .onErrorResumeNext { error ->
                                    signOutInteractor
                                        .logout()
                                        .flatMap { Single.error<UserData>(error) }
                                }
                        }
                } else {
                    // Any other error unlinks the current account using the access token, then
                    // passes the original error on.
                    authRepository
                        .unlinkCurrentAccount(idToken = accessToken)
                        .andThen(Single.error<UserData>(it))
                }
            }
            .doOnSuccess {
                // Runs before the purchase sync, so the dates are stored even if that sync later
                // fails.
                getConfigInteractor.setPrivacyAcceptedDate(LocalDate.now())
                getConfigInteractor.setTermsAcceptedDate(LocalDate.now())
            }
            .flatMap { userRepository.syncLocalPurchases(it) }
    }
}
