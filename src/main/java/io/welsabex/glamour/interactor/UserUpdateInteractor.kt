/*
 * Registers a new account for the current auth token, then signs in with the custom token the
 * backend returns. Success enables marketing, records privacy and terms acceptance, and syncs
 * local purchases. Any failure before that point logs the session out and rethrows.
 */
package io.welsabex.glamour.interactor

import io.reactivex.Single
import io.welsabex.glamour.repository.auth.AuthRepository
import io.welsabex.glamour.repository.firebase.UserData
import io.welsabex.glamour.repository.settings.AppLocale
import io.welsabex.glamour.repository.user.UserRepository
import org.joda.time.LocalDate
import java.util.Date

class UserUpdateInteractor(
    private val userRepository: UserRepository,
    private val repository: AuthRepository,
    private val signOutInteractor: LogoutInteractor,
    private val getConfigInteractor: ConfigInteractor,
    private val settingsInteractor: SettingsInteractor
) {
    fun createUser(
        mail: String,
        name: String,
        spamOptIn: Boolean,
        loyaltyOptIn: Boolean?,
        appLocale: AppLocale?,
        birthday: Date?,
        nickname: String? = null
    ): Single<UserData> {
        return repository
            .userToken
            .flatMap {
                // The arguments are positional, so their order must match signUp's parameters. The
                // language code is null when appLocale is null.
                userRepository.signUp(
                    it.idToken, mail,
                    name,
                    birthday,
                    spamOptIn,
                    loyaltyOptIn,
                    appLocale?.languageCode,
                    true,
                    nickname
                )
            }
            .flatMap { response ->
                repository.signInWithCustomToken(response.token)
                    .map {
                        // Marketing is enabled only after the custom-token sign-in succeeds,
                        // whatever spamOptIn was.
                        settingsInteractor.setMarketingEnabled(true)
                        response.userData
                    }
            }
            .onErrorResumeNext { ex ->
                signOutInteractor.logout()
                    .ignoreElement()
                    .andThen(Single.error<UserData>(ex))
            }
            .flatMap { userdata ->
                Single.just(userdata)
            }
            .doOnSuccess {
                // These dates are set before the purchase sync, so a sync failure still leaves
                // them stored.
                getConfigInteractor.setPrivacyAcceptedDate(LocalDate.now())
                getConfigInteractor.setTermsAcceptedDate(LocalDate.now())
            }
            .flatMap { userRepository.syncLocalPurchases(it) }
    }


}
