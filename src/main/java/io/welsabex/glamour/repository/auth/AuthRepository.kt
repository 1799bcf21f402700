/*
 * Keeps the signed-in Firebase user available as a replayable stream and drives sign-in, linking,
 * unlinking and sign-out against it. observeAuthState, started from init, turns Firebase
 * auth-state callbacks into (FirebaseAuth, UserAuth) pairs and pushes them into _currentUser.
 * Whenever no user is present, it signs in anonymously. userToken and the link methods wait on
 * that subject for a signed-in user, while the sign-in methods read firebaseAuth.currentUser
 * directly and refuse when a non-anonymous user is already signed in.
 */
package io.welsabex.glamour.repository.auth

import android.util.Log
import com.facebook.AccessToken
import com.google.firebase.auth.AuthCredential
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FacebookAuthProvider
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.GoogleAuthProvider
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.BehaviorSubject
import io.welsabex.glamour.datasource.google.CompletableTaskListener
import io.welsabex.glamour.datasource.google.TaskSingleListener
import io.welsabex.glamour.feature.shared.tagOf
import io.welsabex.glamour.interactor.ConfigInteractor

/*
* Repository for authentication
*/
class AuthRepository constructor(
    private val firebaseAuth: FirebaseAuth,
    private val getConfigInteractor: ConfigInteractor
) {
    /**
     * Holds the auth-state subscription made in observeAuthState.
     */
    private val disposables = CompositeDisposable()
    /**
     * Replays the latest pair to each new subscriber, so userToken and the link methods see the
     * current user at once instead of waiting for the next auth change.
     */
    private val _currentUser: BehaviorSubject<Pair<FirebaseAuth, UserAuth>> =
        BehaviorSubject.create()

    /**
     * Runs after the property initializers above it, so _currentUser already exists when
     * observeAuthState pushes into it.
     */
    init {
        observeAuthState()
    }

    /**
     * hide() keeps callers from casting the stream back to the subject and emitting into it.
     */
    val userAuthStream: Observable<UserAuth> =
        _currentUser.hide().map { it.second }

    /**
     * Each subscription takes the first replayed pair that has a user and asks for an ID token
     * without forcing a refresh. It stores the uid and token through the config interactor. Any
     * error, including one from the token task, falls back to the stored credentials.
     */
    val userToken: Single<UserToken> =
        _currentUser
            .filter { it.first.currentUser != null }
            .firstOrError()
            .map { it.first }
            .flatMap { auth ->
                auth.currentUser!!.let { currentUser ->
                    TaskSingleListener
                        .toSingle(currentUser.getIdToken(false))
                        .map { result ->
                            getConfigInteractor.saveCredentials(currentUser.uid, result.token ?: "")
                            // A null token becomes an empty string, both when stored and when
                            // returned.
                            UserToken(currentUser.uid, result.token ?: "")
                        }
                }
            }.onErrorReturn { getConfigInteractor.getCredentials() }

    /** The same streams under the names most callers use. */
    val currentUser: Observable<UserAuth> get() = userAuthStream
    val idToken: Single<UserToken> get() = userToken

    /**
     * Each call adds another auth-state listener; only init calls it here.
     */
    fun observeAuthState() {
        Observable.create<FirebaseAuth> { emitter ->
            val authListener = FirebaseAuth.AuthStateListener { auth ->
                if (!emitter.isDisposed) emitter.onNext(auth)
            }
            // Removing the listener in setCancellable stops callbacks once the subscription is
            // disposed.
            firebaseAuth.addAuthStateListener(authListener)
            emitter.setCancellable { firebaseAuth.removeAuthStateListener(authListener) }
        }
            .doOnNext {
                // The result of the anonymous sign-in is not awaited. Its success fires the
                // listener again, this time with a user, which is what gets published.
                if (it.currentUser == null) {
                    it.signInAnonymously()
                }
            }
            .map { it to (it.currentUser?.toUserAuth() ?: UserAuth.NONE) }
            .distinctUntilChanged { t1, t2 -> t1 == t2 }
            .doOnNext { _currentUser.onNext(it) }
            .subscribeBy(onError = { Log.e(tagOf(this), it.message ?: "") })
            .addTo(disposables)
    }

    /**
     * provider is Facebook when any provider id equals "facebook" ignoring case, so ids
     * ["firebase", "Facebook"] give Facebook. Otherwise it is Firebase.
     */
    private fun FirebaseUser.toUserAuth() =
        UserAuth(
            id = uid,
            isAnonymous = isAnonymous,
            provider = providerData.any { it.providerId.equals("facebook", true) }.let {
                if (it) AuthProvider.Facebook else AuthProvider.Firebase
            },
            isEmailVerified = isEmailVerified
        )

    /**
     * Only an absent or anonymous current user may sign in; otherwise the Single fails with
     * SignInException.
     */
    private fun signInWithCredential(credential: AuthCredential): Single<UserAuth> =
        firebaseAuth.currentUser.let { currentUser ->
            if (currentUser != null && !currentUser.isAnonymous) {
                Single.error<UserAuth>(SignInException())
            } else {
                // defer starts the Firebase sign-in task on subscription rather than when this
                // method is called.
                Single
                    .defer {
                        TaskSingleListener.toSingle(firebaseAuth.signInWithCredential(credential))
                    }
                    .flatMap {
                        // A newly created user means the credential had no existing account. The
                        // new user is unlinked and deleted, with failures logged and ignored, and
                        // the Single then fails with SignInWithNotRegisteredAccountException.
                        if (it.additionalUserInfo?.isNewUser == true) {
                            CompletableTaskListener.toCompletable(
                                firebaseAuth.currentUser!!.unlink(credential.provider)
                            )
                                .andThen(
                                    CompletableTaskListener.toCompletable(
                                        firebaseAuth.currentUser!!.delete()
                                    )
                                )
                                .doOnError { Log.e(tagOf(this), it.message ?: "") }
                                .onErrorComplete()
                                .andThen(Single.error<AuthResult>(SignInWithNotRegisteredAccountException()))
                        } else {
                            Single.just(it)
                        }
                    }
                    .map { result ->
                        result.user?.toUserAuth() ?: UserAuth.NONE
                    }
            }
        }

    fun signInWithFacebook(
        token: AccessToken
    ): Single<UserAuth> = signInWithCredential(FacebookAuthProvider.getCredential(token.token))

    fun signInWithGoogle(idToken: String): Single<UserAuth> =
        signInWithCredential(GoogleAuthProvider.getCredential(idToken, null))

    /**
     * Same guard as signInWithCredential, but the sign-in task starts when this method is called,
     * not on subscription, and new users are kept.
     */
    fun signInWithCustomToken(token: String): Single<UserAuth> =
        firebaseAuth.currentUser.let { currentUser ->
            if (currentUser != null && !currentUser.isAnonymous) {
                Single.error<UserAuth>(SignInException())
            } else {
                TaskSingleListener
                    .toSingle(firebaseAuth.signInWithCustomToken(token))
                    .map { result ->
                        result.user?.toUserAuth() ?: UserAuth.NONE
                    }
            }
        }

    /**
     * The stored accepted dates are cleared before signing out, and the session afterwards.
     * Signing out fires the auth listener, which starts a new anonymous sign-in.
     */
    fun signOut() {
        getConfigInteractor.clearPrivacyAcceptedDate()
        getConfigInteractor.clearTermsAcceptedDate()
        firebaseAuth.signOut()
        getConfigInteractor.clearSession()
    }

    /**
     * Links only onto an anonymous user; any other signed-in user gets SignInException. It waits
     * until the subject holds a pair with a user.
     */
    fun linkFacebookAccount(token: AccessToken): Single<UserAuth> =
        _currentUser
            .filter { it.first.currentUser != null }
            .firstOrError()
            .map { it.first }
            .flatMap { auth ->
                auth.currentUser!!.let { user ->
                    if (!user.isAnonymous) {
                        Single.error<UserAuth>(SignInException())
                    } else {
                        val credential = FacebookAuthProvider.getCredential(token.token)
                        TaskSingleListener.toSingle(user.linkWithCredential(credential))
                            .map { result ->
                                result.user?.toUserAuth() ?: UserAuth.NONE
                            }
                    }
                }
            }

    /**
     * Google counterpart of linkFacebookAccount, with the same wait and the same anonymous-only
     * rule.
     */
    fun linkGoogleAccount(idToken: String): Single<UserAuth> =
        _currentUser
            .filter { it.first.currentUser != null }
            .firstOrError()
            .map { it.first }
            .flatMap { auth ->
                auth.currentUser!!.let { user ->
                    if (!user.isAnonymous) {
                        Single.error<UserAuth>(SignInException())
                    } else {
                        val credential = GoogleAuthProvider.getCredential(idToken, null)
                        TaskSingleListener.toSingle(user.linkWithCredential(credential))
                            .map { result ->
                                result.user?.toUserAuth() ?: UserAuth.NONE
                            }
                    }
                }
            }

    @Suppress("UseCheckOrError")
    fun unlinkCurrentAccount(
        fbAccessToken: AccessToken? = null,
        idToken: String? = null
    ): Completable {

        // A Facebook token wins when both are passed. Passing neither throws immediately at call
        // time, outside the returned Completable.
        val credential = when {
            fbAccessToken != null -> FacebookAuthProvider.getCredential(fbAccessToken.token)
            idToken != null -> GoogleAuthProvider.getCredential(idToken, null)
            else -> throw IllegalStateException("unlinkCurrentAccount without correct access token")
        }

        // Both tasks are created when this method is called, and currentUser!! throws if no one is
        // signed in. Unlink runs before delete, and all errors are logged and swallowed, so the
        // Completable always completes.
        return CompletableTaskListener.toCompletable(
            firebaseAuth.currentUser!!.unlink(credential.provider)
        )
            .andThen(
                CompletableTaskListener.toCompletable(firebaseAuth.currentUser!!.delete())
            )
            .doOnError { Log.e(tagOf(this), it.message ?: "") }
            .onErrorComplete()
    }

    /**
     * Starting from Single.just(Unit) delays the lookup until subscription. It uses
     * FirebaseAuth.getInstance() rather than the injected instance.
     */
    fun getSignInMethods(email: String): Single<List<String>> =
        Single.just(Unit)
            .flatMap {
                TaskSingleListener.toSingle(
                    FirebaseAuth.getInstance().fetchSignInMethodsForEmail(email)
                )
            }
            .map { it.signInMethods }
}
