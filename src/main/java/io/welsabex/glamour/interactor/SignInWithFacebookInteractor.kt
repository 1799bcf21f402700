/*
 * Signs a user in with a Facebook access token and returns their UserData after local purchases
 * are synced. It first links the Facebook account and registers the user on the backend, patching
 * the existing profile when the email is already registered. A user collision while linking
 * switches to a direct Facebook sign-in plus profile patch, logging out if that patch fails. Other
 * failures unlink the account and are rethrown. On success the privacy and terms acceptance dates
 * are set to today.
 */
package io.welsabex.glamour.interactor

import android.util.Log
import com.facebook.AccessToken
import com.google.firebase.auth.FirebaseAuthUserCollisionException
import io.reactivex.Single
import io.welsabex.glamour.analytics.GlamourAnalyticsTracker
import io.welsabex.glamour.datasource.net.glamour.GlamourPatchUser
import io.welsabex.glamour.feature.shared.tagOf
import io.welsabex.glamour.repository.ApiException
import io.welsabex.glamour.repository.GlamourError
import io.welsabex.glamour.repository.auth.AuthRepository
import io.welsabex.glamour.repository.auth.UserAuth
import io.welsabex.glamour.repository.firebase.DateFormatHolder
import io.welsabex.glamour.repository.firebase.UserData
import io.welsabex.glamour.repository.settings.AppLocale
import io.welsabex.glamour.repository.user.UserRepository
import org.joda.time.LocalDate
import java.util.Date

class SignInWithFacebookInteractor(
    private val authRepository: AuthRepository,
    private val userRepository: UserRepository,
    private val getConfigInteractor: ConfigInteractor,
    private val signOutInteractor: LogoutInteractor,
    private val appTracker: GlamourAnalyticsTracker
) {
    fun signIn(
        accessToken: AccessToken,
        canReceiveAdvertisingEmails: Boolean? = null,
        permissionsDataProtection: Boolean? = null,
        locale: AppLocale? = null,
        birthday: Date? = null,
        email: String? = null,
        name: String? = null,
        nickname: String? = null
    ): Single<UserData> {
        return authRepository.linkFacebookAccount(accessToken)
            .flatMap {
                // The user token is fetched only after linking succeeds, and its idToken is what
                // signUp sends.
                authRepository.userToken
                    .flatMap { token ->
                        userRepository.signUp(token.idToken, email, name ?: "",
                            birthday, canReceiveAdvertisingEmails,
                            null, locale?.languageCode, true, nickname)
                            .flatMap {
                                Single.just(it.userData)
                            }
                            .doOnSuccess {
                                // for analytics
                                appTracker.trackFacebookRegistrationSuccess()
                            }
                            .onErrorResumeNext { errorResponse: Throwable ->
                                Log.e(tagOf(), errorResponse.message ?: "")
                                // Only a duplicate-email ApiException falls back to patching the
                                // existing user. Every other error, including other ApiExceptions,
                                // goes on to the outer handler.
                                if (errorResponse is ApiException && errorResponse.error == GlamourError.EmailRegisteredDuplicate) {
                                    patchUser(canReceiveAdvertisingEmails, permissionsDataProtection, locale, birthday, name, nickname)
                                } else {
                                    Single.error(errorResponse)
                                }
                            }
                    }
            }
            .onErrorResumeNext { error: Throwable ->
                if (error is FirebaseAuthUserCollisionException) {
                    authRepository.signInWithFacebook(accessToken)
                        .flatMap { _: UserAuth ->
                            patchUser(canReceiveAdvertisingEmails, permissionsDataProtection, locale, birthday, name, nickname)
                                .onErrorResumeNext { patchError: Throwable ->
                                    // sign out again, then report the original patch failure
                                    signOutInteractor.logout().flatMap {
                                        Single.error<UserData>(patchError)
                                    }
                                }
                        }
                } else {
                    // andThen emits the original error only after the unlink completes. If
                    // unlinking itself fails, that failure is reported instead.
                    authRepository.unlinkCurrentAccount(accessToken).andThen(Single.error(error))
                }
            }
            .doOnSuccess {
                // Both dates are set only when sign-in produced UserData. They are set before the
                // purchase sync, so a sync failure still leaves them set.
                getConfigInteractor.setPrivacyAcceptedDate(LocalDate.now())
                getConfigInteractor.setTermsAcceptedDate(LocalDate.now())
            }
            .flatMap {
                userRepository.syncLocalPurchases(it)
            }
    }

    /**
     * Builds a partial user update from the optional fields, formatting the birthday with the
     * shared date format and sending the locale's language code as address_country. Absent fields
     * are passed as null.
     */
    private fun patchUser(
        canReceiveAdvertisingEmails: Boolean?,
        permissionsDataProtection: Boolean?,
        locale: AppLocale?,
        birthday: Date?,
        name: String?,
        nickname: String?
    ): Single<UserData> {
        return userRepository.updateUser(
            GlamourPatchUser(
                name = name,
                nickname = nickname,
                birthday = birthday?.let { DateFormatHolder.get().format(it) },
                address_country = locale?.languageCode,
                canReceiveAdvertisingEmails = canReceiveAdvertisingEmails,
                permissions_data_protection = permissionsDataProtection
            )
        )
    }
}
