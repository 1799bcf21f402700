/*
 * Signs out of the auth repository and, when a Facebook access token exists, out of the Facebook
 * SDK. It then waits on the account stream for a user marked anonymous and emits that user.
 */
package io.welsabex.glamour.interactor

import com.facebook.AccessToken
import com.facebook.login.LoginManager
import io.reactivex.Completable
import io.reactivex.Single
import io.welsabex.glamour.repository.auth.AuthRepository
import io.welsabex.glamour.repository.auth.AuthUser

class LogoutInteractor(
    private val repository: AuthRepository,
    private val userInteractor: AccountInteractor
) {

    fun logout(): Single<AuthUser> {
        return Completable.fromAction {
            repository.signOut()
            if (AccessToken.getCurrentAccessToken() != null) {
                LoginManager.getInstance().logOut()
            }
        }
            .andThen(userInteractor.userObservable)
            .filter { it.userAuth.isAnonymous }
            .firstOrError()
    }

}
