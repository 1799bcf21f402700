package io.welsabex.glamour.repository.auth

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import io.welsabex.glamour.repository.FirebaseTokenHelper
import io.welsabex.glamour.repository.firebase.UserData
import io.welsabex.glamour.repository.glamour.GlamourRepository

/**
 * Holds the backend's data of the signed-in user: loaded again for each auth state, then replaced
 * by what user updates return. A user the backend does not know yet gets empty UserData.
 */
class UserManager(
    private val authRepository: AuthRepository,
    private val glamourRepository: GlamourRepository
) {
    private val updates = PublishSubject.create<UserData>()

    fun updateUserData(userData: UserData) = updates.onNext(userData)

    fun observeAuthState(): Observable<UserData> =
        authRepository.userAuthStream.switchMap { auth -> loadUserData(auth).toObservable().concatWith(updates) }

    private fun loadUserData(auth: UserAuth): Single<UserData> =
        if (auth.id.isEmpty()) {
            Single.just(UserData())
        } else {
            authRepository.userToken
                .flatMap { glamourRepository.getUser(auth.id, FirebaseTokenHelper.buildAuthHeader(it.idToken)) }
                .onErrorReturnItem(UserData())
        }
}

typealias AuthRepository2 = UserManager
