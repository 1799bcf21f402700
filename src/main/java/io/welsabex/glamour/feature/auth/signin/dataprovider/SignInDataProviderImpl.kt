/*
 * Turns sign-in inputs into replayed result streams: an email subject drives magic-link mail
 * requests, a token subject drives sign-in by token or Facebook token followed by a wait for a
 * non-anonymous user, and the account's user stream is wrapped with an initial loading state. Each
 * stream connects upstream on its first subscriber, stores that connection in a shared
 * CompositeDisposable and replays its latest Result to later subscribers. The public methods only
 * push values into the subjects; results arrive through the observe methods.
 */
package io.welsabex.glamour.feature.auth.signin.dataprovider

import androidx.lifecycle.MutableLiveData
import com.facebook.AccessToken
import de.lanvevio.android.R
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Predicate
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.welsabex.glamour.analytics.GlamourAnalyticsTracker
import io.welsabex.glamour.feature.shared.toErrorMessage
import io.welsabex.glamour.feature.shared.Result
import io.welsabex.glamour.feature.shared.resources.ResourcesProvider
import io.welsabex.glamour.interactor.AccountInteractor
import io.welsabex.glamour.interactor.MagicSignInInteractor
import io.welsabex.glamour.interactor.SignInWithFacebookInteractor
import io.welsabex.glamour.interactor.UserAuthInteractor
import io.welsabex.glamour.legacy.core.rx.ErrorResourceTransformers
import io.welsabex.glamour.repository.auth.AuthUser

class SignInDataProviderImpl(
    private val resourcesProvider: ResourcesProvider,
    private val magicSignInMailInteractor: MagicSignInInteractor,
    private val userInteractor: AccountInteractor,
    private val signInWithTokenInteractor: UserAuthInteractor,
    private val signUpWithFacebookInteractor: SignInWithFacebookInteractor,
    private val appTracker: GlamourAnalyticsTracker
) : SignInDataProvider {
    private val email = MutableLiveData("")
    private val loading = MutableLiveData(false)
    private val disposables = CompositeDisposable()

    private val emailSubject = PublishSubject.create<String>()
    /**
     * Loading comes first so subscribers see a state before the user stream emits;
     * replay(1).autoConnect(1) subscribes upstream once, on the first subscriber, and hands later
     * subscribers the latest Result.
     */
    private val userResults = Observable.concat(
        Observable.just(Result.Loading()),
        userInteractor.userObservable.compose(ErrorResourceTransformers.observableTransformer())
    ).replay(1).autoConnect(1) { disposables += it }

    /**
     * The default pair of nulls makes the token stream start with Success(null); as a
     * BehaviorSubject it also keeps the last submitted tokens for isSignedIn.
     */
    private val tokenSubject =
        BehaviorSubject.createDefault<Pair<String?, AccessToken?>>(Pair(null, null))

    private val tokenSignInResults =
        tokenSubject.hide().switchMap { (token, facebookToken) ->
            if (token != null || facebookToken != null) {
                // startWith("") starts a sign-in as soon as tokens arrive; afterwards only empty
                // emails pass the filter, each restarting the attempt through switchMap, while
                // non-empty emails leave it untouched.
                emailSubject.startWith("").filter(EmptyEmailPredicate)
                    .switchMap { mail ->
                        Observable.concat(
                            Observable.just(Result.Loading<AuthUser>()),
                            // after signing in, emits the first non-anonymous user
                            (if (token != null) {
                                // The value of fetchUserAuth is discarded by ignoreElement; what
                                // gets wrapped is the first non-anonymous user from userObservable
                                // after the call succeeds, and errors from either step go through
                                // SignInErrorMapper.
                                signInWithTokenInteractor.fetchUserAuth(token)
                                    .doOnSuccess { appTracker.trackMagicSignInRequestSuccess() }
                                    .doOnError { appTracker.trackMagicSignInRequestFail() }
                            } else {
                                // The outer check guarantees facebookToken is non-null whenever
                                // token is null, so the assertion holds here; a pair with both
                                // tokens set uses token. Facebook failures are not tracked.
                                signUpWithFacebookInteractor.signIn(facebookToken!!)
                                    .doOnSuccess { appTracker.trackFacebookSignInSuccess() }
                            })
                                .ignoreElement()
                                .andThen(
                                    userInteractor.userObservable
                                        .filter(UnverifiedUserPredicate)
                                        .firstOrError()
                                )
                                .compose(ErrorResourceTransformers.singleTransformer(SignInErrorMapper()))
                                .toObservable()

                        )
                    }
            } else {
                Observable.just(Result.Success<AuthUser?>(null))
            }
        }.replay(1).autoConnect(1) { disposables += it }

    /**
     * The initial empty address yields Success(null) at once; each new address cancels any pending
     * request through switchMap.
     */
    private val mailResults = emailSubject.startWith("").switchMap { mail ->
        if (mail.isNotEmpty()) {
            // The request completes without a value, so completion is turned into a single Unit
            // for the error transformer to wrap after Loading.
            Observable.concat(
                Observable.just(Result.Loading()),
                magicSignInMailInteractor.requestMagicSignIn(mail)
                    .doOnComplete { appTracker.trackMagicSignInAuthorizationSucceeded() }
                    .doOnError { appTracker.trackMagicSignInAuthorizationFailed() }
                    .andThen(Observable.just(Unit))
                    .compose(ErrorResourceTransformers.observableTransformer(MailErrorMapper()))
            )
        } else {
            Observable.just(Result.Success(null))
        }

    }.replay(1).autoConnect(1) { disposables += it }

    override fun observeResult(): Observable<Result<Unit?>> {
        return mailResults
    }

    override fun isLoading(): MutableLiveData<Boolean> =
        loading

    override fun observeUser(): Observable<Result<AuthUser?>> {
        return tokenSignInResults
    }

    override fun observeError(): Observable<Result<AuthUser>> = userResults

    override fun getErrorMessage(): MutableLiveData<String> =
        email

    override fun isSignedIn(): Boolean {
            // True once any token was submitted, however the sign-in ended.
            return tokenSubject.value?.let { it.first != null || it.second != null } == true
        }

    /**
     * Inner because it reads resourcesProvider; sign_in_error_unknown is handed to toErrorMessage
     * along with the error.
     */
    private inner class SignInErrorMapper : (Throwable) -> String {
        override fun invoke(error: Throwable): String =
            error.toErrorMessage(
                resourcesProvider,
                R.string.sign_in_error_unknown
            )
    }

    private inner class MailErrorMapper : (Throwable) -> String {
        override fun invoke(error: Throwable): String =
            error.toErrorMessage(
                resourcesProvider,
                R.string.sign_in_error_unknown
            )
    }

    override fun signInWithToken(token: String) {
        tokenSubject.onNext(Pair(token, null))
    }

    override fun signInWithGoogle() {
        // An empty address gives Success(null) on the mail stream and, when tokens are set,
        // restarts the token sign-in.
        emailSubject.onNext("")
    }

    override fun signInWithFacebook(token: AccessToken) {
        tokenSubject.onNext(Pair(null, token))
    }

    override fun cancel() {
        // Resubmits the current email LiveData value, which starts out empty.
        email.value?.let { emailSubject.onNext(it) }
    }

    private object UnverifiedUserPredicate : Predicate<AuthUser> {
        /**
         * Passes only non-anonymous users, which ends the wait after a token sign-in.
         */
        override fun test(user: AuthUser): Boolean = !user.userAuth.isAnonymous
    }

    private object EmptyEmailPredicate : Predicate<String> {
        override fun test(mail: String): Boolean = mail.isEmpty()
    }
}
