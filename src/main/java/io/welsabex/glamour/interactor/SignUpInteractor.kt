/*
 * Registers the current user for the lottery by sending the profile fields along with the first
 * emitted user's id and an auth header built from a fresh token.
 */
package io.welsabex.glamour.interactor

import io.reactivex.Single
import io.welsabex.glamour.datasource.net.glamour.GlamourApiResponse
import io.welsabex.glamour.repository.FirebaseTokenHelper
import io.welsabex.glamour.repository.auth.AuthRepository
import io.welsabex.glamour.repository.glamour.GlamourRepository
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

class SignUpInteractor(
    private val getUserInteractor: AccountInteractor,
    private val authRepository: AuthRepository,
    private val repository: GlamourRepository
) {

    fun signUp(
        firstName: String,
        lastName: String,
        birthDay: Long,
        city: String,
        postCode: String?,
        email: String
    ): Single<GlamourApiResponse> = getUserInteractor.userObservable.firstOrError()
        .flatMap { user ->
            authRepository.userToken
                .flatMap { token ->
                    repository.registerSmartLottery(
                        userId = user.userAuth.id,
                        token = FirebaseTokenHelper.buildAuthHeader(token.idToken),
                        firstName = firstName,
                        lastName = lastName,
                        birthday = SimpleDateFormat(DateFormat, Locale.US).apply {
                            // The birthday is epoch milliseconds formatted in UTC, so 0 becomes
                            // 1970-01-01 whatever the device time zone. A null postCode is passed
                            // on as an empty string.
                            timeZone = TimeZone.getTimeZone("UTC")
                        }.format(birthDay),
                        city = city,
                        email = email,
                        phone = postCode.orEmpty()
                    )
                }
        }

    companion object {
        /**
         * Formatting with Locale.US keeps the digits ASCII whatever the default locale is.
         */
        private const val DateFormat = "yyyy-MM-dd"
    }
}
