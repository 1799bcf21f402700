/*
 * Turns optional profile edits into the smallest user patch by comparing each value with the
 * current user, read once from the account stream. Trimmed values that are blank, unchanged or
 * invalid become null and are left out. Spam and loyalty opt-ins are re-derived from the effective
 * email and birthday. The profile patch and a separate push-token patch run one after another as
 * completables. The result reports only the opt-in values that actually changed.
 */
package io.welsabex.glamour.interactor

import io.reactivex.Completable
import io.reactivex.Single
import io.welsabex.glamour.datasource.net.glamour.GlamourPatchUser
import io.welsabex.glamour.extensions.Validators
import io.welsabex.glamour.extensions.isAdult
import io.welsabex.glamour.repository.auth.AuthRepository
import io.welsabex.glamour.repository.settings.AppLocale
import io.welsabex.glamour.repository.user.UserRepository
import java.util.Date

class UpdateUserInteractor(
    private val repository: AuthRepository,
    private val userRepository: UserRepository,
    private val getUserInteractor: AccountInteractor
) {

    /**
     * Sends the token without comparing it to the stored one and discards the server's returned
     * user.
     */
    fun updatePushToken(pushToken: String): Completable {

        val userPatch = GlamourPatchUser(push_token = pushToken)
        return userRepository.updateUser(userPatch).ignoreElement()
    }

    fun updateUser(
        email: String? = null,
        name: String? = null,
        nickname: String? = null,
        spamOptIn: Boolean? = null,
        loyaltyOptIn: Boolean? = null,
        permissionsDataProtection: Boolean? = null,
        locale: AppLocale? = null,
        birthday: Date? = null,
        street: String? = null,
        zip: String? = null,
        city: String? = null,
        pushToken: String? = null,
        permissionsGeneralTerms: Boolean? = null,
        zodiac: String? = null
    ): Single<UpdateUserResult> {
        return getUserInteractor.userObservable
            .firstOrError()
            .flatMap { user ->
                val completables = mutableListOf<Completable>()

                val optInToEmail = (email?.trim()?.takeUnless { it.isEmpty() || user.userData.mail == it || !Validators.validate(it, required = true, validator = Validators.emailValidator) })

                // The spam opt-in can only stay on while the user has an email address
                val optIn: Boolean? = (spamOptIn
                    ?: user.userData.spamOptIn).let {
                    // Opt-in survives only with an email; e.g. spamOptIn=true, no new email and an
                    // empty stored mail gives false.
                    it && !(optInToEmail ?: user.userData.mail).isNullOrEmpty()
                }.let {
                    // Null means unchanged, so an opt-in equal to the stored flag is not sent or
                    // reported.
                    if (it == user.userData.spamOptIn) null
                    else it
                }

                // Loyalty can only stay on, never be turned on here: stored true with a non-adult
                // or missing birthday gives false; stored false always gives false.
                val optInToLoyalty = (if (user.userData._loyaltyOptIn == true) (birthday
                    ?: user.userData.birthday).let { it != null && it.isAdult() } else false).let {
                    // Equal to the current flag gives null, so only a true-to-false switch is
                    // reported.
                    if (it == (user.userData._loyaltyOptIn == true)) null
                    else it
                }

                // Each field is null unless its value changed and passed validation, and only
                // non-null fields count toward isNotEmpty.
                val userPatch = GlamourPatchUser(
                    name = name?.trim()?.takeUnless { user.userData.name == it || !Validators.validate(it, required = true, validator = Validators.nameValidator) },
                    nickname = nickname?.trim()?.takeUnless { user.userData.nickname == it || !Validators.validate(it, required = false, validator = Validators.alphanumericValidator) },
                    email = optInToEmail?.trim()?.takeUnless { user.userData.mail == it || !Validators.validate(it, required = true, validator = Validators.emailValidator) },
                    birthday = birthday.takeIf { user.userData.birthday != it }?.let { IsoDateFormats.getDateFormat().format(it) },
                    address_country = locale.takeIf { user.userData.country != it }?.languageCode,
                    address_street = street?.trim()?.takeUnless { user.userData.street == it || !Validators.validate(it, required = false, validator = Validators.notEmptyValidator) },
                    address_zip = zip?.trim()?.takeUnless { user.userData.zip == it || !Validators.validate(it, required = false, validator = Validators.minLengthValidator) },
                    address_city = city?.trim()?.takeUnless { user.userData.city == it || !Validators.validate(it, required = false, validator = Validators.notEmptyValidator) },
                    canReceiveAdvertisingEmails = optIn,
                    loyalty_opt_in = loyaltyOptIn?.takeIf { it != user.userData._loyaltyOptIn } ?: optInToLoyalty,
                    permissions_general_terms = permissionsGeneralTerms,
                    permissions_data_protection = permissionsDataProtection,
                    zodiac = zodiac
                )
                // Zodiac and the two permission flags pass through without comparison; zodiac
                // alone still triggers a request.
                if (optInToLoyalty != null || userPatch.isNotEmpty || zodiac != null) {
                    completables.add(
                        repository.userToken.flatMapCompletable { userToken ->
                            val userCompletable = if (userPatch.isNotEmpty || zodiac != null) {
                                userRepository.updateUser(userPatch).ignoreElement()
                            } else Completable.complete()
                            Completable.concat(
                                listOf(
                                    userCompletable
                                )
                            )
                        }
                    )
                }
                // A null or unchanged token yields an empty patch, so no token request is made.
                val updateToken = (pushToken?.takeIf { it != user.userData.push_token }).let {
                    GlamourPatchUser(push_token = it)
                }
                if (updateToken.isNotEmpty) {
                    completables.add(
                        userRepository.updateUser(updateToken).ignoreElement()
                    )
                }

                // concat runs the requests in order and stops at the first error, which fails the
                // Single. With no requests, it returns a default result with no changes.
                if (completables.isNotEmpty()) {
                    Completable.concat(completables).andThen(
                        Single.just(UpdateUserResult(optIn, optInToLoyalty))
                    )
                } else Single.just(UpdateUserResult())
            }
    }
}
