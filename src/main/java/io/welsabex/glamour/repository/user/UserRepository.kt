/*
 * Wraps the user-related API calls in RxJava types. Most calls attach an auth header built from an
 * id token, and most pass network errors through ErrorMapper. A successful sign-up or user update
 * stores the new UserData in UserManager. Each update also emits on a subject that makes
 * fetchUserData load the user again. Purchase ids are kept as a string set in shared preferences
 * under one key, guarded by a lock, until syncLocalPurchases merges them into the server's bought
 * products and clears them.
 */
package io.welsabex.glamour.repository.user

import android.content.SharedPreferences
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import io.welsabex.glamour.datasource.net.glamour.GlamourApi
import io.welsabex.glamour.datasource.net.glamour.GlamourPatchUser
import io.welsabex.glamour.interactor.IsoDateFormats
import io.welsabex.glamour.repository.ErrorMapper
import io.welsabex.glamour.repository.FirebaseTokenHelper
import io.welsabex.glamour.repository.JsonHolder
import io.welsabex.glamour.repository.auth.AuthRepository
import io.welsabex.glamour.repository.auth.UserManager
import io.welsabex.glamour.repository.firebase.UserData
import io.welsabex.glamour.repository.glamour.GlamourRepository
import java.io.File
import java.util.Date
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class UserRepository(
    private val authRepository: AuthRepository,
    private val userManager: UserManager,
    private val api: GlamourApi,
    private val glamourRepository: GlamourRepository,
    private val purchasesSharedPreferences: SharedPreferences
) {

    // Emits after each successful user update so that the user data is fetched again.
    private val updateUserSubject: PublishSubject<Unit> = PublishSubject.create()

    /**
     * Clears the whole stored set with a synchronous commit and returns whether the write was
     * persisted.
     */
    private fun removeLocalPurchases(): Boolean {
        val editor = purchasesSharedPreferences.edit()
        return editor.remove(LOCAL_PURCHASES_KEY).commit()
    }

    /**
     * Guards the read and write of the purchase set, so concurrent saveLocalPurchase calls cannot
     * drop an id between the read and the put.
     */
    private val localPurchasesLock = Any()

    private fun readLocalPurchases(): Set<String> {
        return synchronized(localPurchasesLock) {
            // When the key is absent, the empty default set is returned, so the !! assertion
            // holds.
            purchasesSharedPreferences.getStringSet(LOCAL_PURCHASES_KEY, setOf())!!
        }
    }

    fun deleteProfileImage(userId: String, token: String): Completable {
        return api
            .deleteProfileImage(userId, FirebaseTokenHelper.buildAuthHeader(token))
            .compose(ErrorMapper.mapCompletableNetworkError())
    }

    /**
     * Gets the current id token, then sends the API's deleteUser call for that token's user id and
     * completes when that call does.
     */
    fun syncUserWithIdToken(): Completable =
        authRepository
            .idToken
            .flatMapCompletable { userToken ->
                api
                    .deleteUser(userToken.userId, FirebaseTokenHelper.buildAuthHeader(userToken.idToken))
            }
            .compose(ErrorMapper.mapCompletableNetworkError())

    /**
     * Never completes on its own, because the private subject is never completed; each emission is
     * the latest server copy of the user.
     */
    fun fetchUserData(userId: String): Observable<UserData> =
        updateUserSubject.startWith(Unit).switchMapSingle {
            authRepository
                .idToken
                .map {
                    // blockingGet waits for getUser on the thread that delivers the id token, so
                    // the inner Single succeeds only once the user has loaded.
                    glamourRepository.getUser(userId, FirebaseTokenHelper.buildAuthHeader(it.idToken))
                        .blockingGet()
                }
        }

    /**
     * Every fetched UserData goes to UserManager; because fetchUserData keeps emitting, this
     * Completable ends only on error or disposal.
     */
    fun loadUserData(userId: String): Completable = fetchUserData(userId).flatMapCompletable { userData ->
        userManager.updateUserData(userData)
        if (userData.isAnonymous == true) {
            // Only the first shared purchase id is saved; if sharedPurchasedIapIds is empty,
            // first() throws and the Completable errors.
            saveLocalPurchase(userData.sharedPurchasedIapIds.first())
        } else {
            Completable.complete()
        }
    }

    fun requestSignInMail(mail: String): Completable {
        return api.requestLogin(mail)
            .compose(ErrorMapper.mapCompletableNetworkError())
    }

    fun requestValidationMail(userId: String): Completable {
        return api.sendVerificationLink(userId).compose(ErrorMapper.mapCompletableNetworkError())
    }

    fun signUp(
        token: String,
        email: String? = null,
        name: String? = null,
        birthday: Date? = null,
        canReceiveAdvertisingEmails: Boolean? = null,
        permissionsDataProtection: Boolean? = null,
        addressCountry: String? = null,
        commentsOptIn: Boolean? = null,
        nickname: String? = null
    ): Single<SignUpUserResponse> {
        // A null birthday stays null in the patch; otherwise it is formatted with the shared ISO
        // date format.
        val dateString = birthday?.let(IsoDateFormats.getDateFormat()::format)
        val requestBody = JsonHolder.JsonCodec.json().encodeToString(
            GlamourPatchUser.serializer(),
            GlamourPatchUser(
                name,
                nickname,
                email,
                dateString,
                addressCountry,
                canReceiveAdvertisingEmails = canReceiveAdvertisingEmails,
                permissions_data_protection = permissionsDataProtection,
                comments_opt_in = commentsOptIn
            )
        )
        // Uses the caller's token instead of looking up an id token; the user is stored in
        // UserManager before subscribers receive the response.
        return api
            .createUser(
                requestBody.toRequestBody("application/json".toMediaType()),
                FirebaseTokenHelper.buildAuthHeader(token)
            )
            .compose(ErrorMapper.mapSingleNetworkError())
            .map(SignUpResponseReader)
            .doOnSuccess { userManager.updateUserData(it.userData) }
    }

    fun saveLocalPurchase(iapId: String): Completable {
        // fromAction defers the read-modify-write until subscription, and it runs again on every
        // subscription.
        return Completable.fromAction {
            synchronized(localPurchasesLock) {
                val preferences = requireNotNull(purchasesSharedPreferences.getStringSet(LOCAL_PURCHASES_KEY, setOf()))
                // A new set is built rather than changing the one getStringSet returned; an id
                // already present leaves it unchanged, e.g. {a} + a stays {a}.
                val newSet = preferences + iapId
                purchasesSharedPreferences.edit().putStringSet(LOCAL_PURCHASES_KEY, newSet).commit()
            }
        }
    }

    /**
     * Merges stored ids with the user's shared purchases, e.g. {a,b} + [b,c] gives {a,b,c}, and
     * sends them as boughtProducts.
     */
    fun syncLocalPurchases(userData: UserData): Single<UserData> {
        return Single.fromCallable {
            val localPurchases = readLocalPurchases()
            localPurchases + userData.sharedPurchasedIapIds
        }.flatMap { purchases ->
            updateUser(GlamourPatchUser(boughtProducts = purchases.toList()))
        }
            .doOnSuccess {
                // Local ids are cleared only after the server update succeeds, so a failed update
                // keeps them for the next sync.
                removeLocalPurchases()
            }
    }

    fun updateUser(updateUser: GlamourPatchUser): Single<UserData> {
        return authRepository
            .idToken
            .flatMap { userToken ->
                api
                    .updateUser(
                        userToken.userId,
                        FirebaseTokenHelper.buildAuthHeader(userToken.idToken),
                        JsonHolder.JsonCodec.json().encodeToString(
                            GlamourPatchUser.serializer(),
                            updateUser
                        ).toRequestBody("application/json".toMediaType())
                    ).map(UserDataReader)
                    .doOnSuccess {
                        // Fires right after decoding, before error mapping and before UserManager
                        // is updated, so fetchUserData starts a reload at once.
                        updateUserSubject.onNext(Unit)
                    }
                    .compose(ErrorMapper.mapSingleNetworkError())
                    .doOnSuccess {
                        userManager.updateUserData(it)
                    }
            }
    }

    fun uploadProfileImage(userId: String, token: String, path: String): Single<String> {
        val header = FirebaseTokenHelper.buildAuthHeader(token)
        // The file is read when the request body is written, not here, and it is sent as a
        // multipart part named image.
        val file = File(path)
        val body = file.asRequestBody("image/*".toMediaType())
        val part = MultipartBody.Part.createFormData("image", file.name, body)
        return api.uploadProfileImage(userId, header, part)
            .map(ImageUploadResultReader)
            .compose(ErrorMapper.mapSingleNetworkError())
    }

    companion object {
        /**
         * Shared-preferences key for the stored set of local purchase ids.
         */
        private const val LOCAL_PURCHASES_KEY = "LOCAL_ANONYMOUS_PURCHASES"
    }
}
