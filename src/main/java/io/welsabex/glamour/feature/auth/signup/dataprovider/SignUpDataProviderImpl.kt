/*
 * Turns sign-up requests into one shared stream of Result values. createAccount pushes a request
 * into retrySubject. The init pipeline switches to the newest request and emits Loading, then the
 * Facebook or mail interactor's outcome. A success is held for four seconds and tracked before it
 * is emitted, and a failure becomes an error message. cancel pushes the empty request, which
 * resets the stream to Success(null). submit clears the disposable that holds the stream's
 * upstream connection, and replay(1) gives late subscribers the latest value.
 */
package io.welsabex.glamour.feature.auth.signup.dataprovider

import androidx.lifecycle.MutableLiveData
import com.facebook.AccessToken
import de.lanvevio.android.R
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.subjects.PublishSubject
import io.welsabex.glamour.analytics.GlamourAnalyticsTracker
import io.welsabex.glamour.feature.shared.Result
import io.welsabex.glamour.feature.shared.toErrorMessage
import io.welsabex.glamour.feature.shared.resources.ResourcesProvider
import io.welsabex.glamour.interactor.SignInWithFacebookInteractor
import io.welsabex.glamour.interactor.UserUpdateInteractor
import io.welsabex.glamour.legacy.core.rx.ErrorResourceTransformers
import io.welsabex.glamour.repository.firebase.UserData
import io.welsabex.glamour.repository.settings.AppLocale
import java.util.Date
import java.util.concurrent.TimeUnit

class SignUpDataProviderImpl(
    private val resourcesProvider: ResourcesProvider,
    private val signUpWithMailInteractor: UserUpdateInteractor,
    private val signUpWithFacebookInteractor: SignInWithFacebookInteractor,
    private val appTracker: GlamourAnalyticsTracker
) : SignUpDataProvider {

    private val nameLiveData = MutableLiveData<String>("")
    private val mailLiveData = MutableLiveData<String>("")
    /**
     * Holds the connection created by autoConnect in init, so clearing it disposes the shared
     * upstream.
     */
    private val disposable = CompositeDisposable()
    /**
     * Each request pushed here restarts the chain in init, and switchMap drops whatever request
     * was still running.
     */
    private val retrySubject = PublishSubject.create<SignUpRequest>()
    private val signUpResult: Observable<Result<UserData?>>

    override fun getNameError(): MutableLiveData<String> = nameLiveData

    override fun getPasswordError(): MutableLiveData<String> = mailLiveData

    override fun observeUser(): Observable<Result<UserData?>> {
        return signUpResult
    }

    override fun submit() {
        // In RxJava 2, autoConnect connects only once, so the stream does not restart after this
        // clear.
        disposable.clear()
    }

    override fun cancel() {
        // init recognises this instance by identity and maps it to Success(null), which also
        // abandons an in-flight sign-up.
        retrySubject.onNext(EMPTY_REQUEST)
    }

    override fun createAccount(
        sendSpam: Boolean,
        loyaltyOptIn: Boolean?,
        country: AppLocale?,
        bday: Date?,
        accessToken: AccessToken?,
        cardId: String?,
        cardTitle: String?
    ) {
        val nameError = nameError.value
        val passwordError = passwordError.value
        // If either value is null, no request is sent and observers see nothing.
        if (nameError != null && passwordError != null) {
            retrySubject.onNext(
                SignUpRequest(
                    name = nameError,
                    mail = passwordError,
                    sendSpam = sendSpam,
                    loyaltyOptIn = loyaltyOptIn,
                    country = country,
                    bday = bday,
                    accessToken = accessToken,
                    cardId = cardId,
                    cardTitle = cardTitle
                )
            )
        }
    }

    private fun trackResult(data: UserData, request: SignUpRequest) {
        // A null token means the request went through the mail path.
        if (request.accessToken == null) {
            appTracker.trackMagicRegistrationSuccess()
        }

        when {
            // The card branch is checked first. With spamOptIn true and cardId "", only the
            // registration newsletter event fires. A missing cardTitle is tracked as "".
            data.spamOptIn && !request.cardId.isNullOrEmpty() -> appTracker.trackRegisterForNewsletterFromCard(
                request.cardId,
                request.cardTitle ?: ""
            )
            data.spamOptIn -> appTracker.trackRegisterForNewsletterFromRegistration()
        }

        when {
            // Exactly one of the two GlamPoints events fires for each success.
            data.hasOptInTime() -> appTracker.trackEnabledGlamPointsFromRegistration()
            else -> appTracker.trackDisabledGlamPointsFromRegistration()
        }
    }

    init {
        // startWith makes the first subscriber receive Success(null) before any request arrives.
        signUpResult = retrySubject
            .startWith(EMPTY_REQUEST)
            .switchMap<Result<UserData?>> { req ->
                when {
                    // the empty request resets the result to an empty success
                    req === EMPTY_REQUEST -> Observable.just(Result.Success<UserData?>(null))
                    else -> {
                        // Typed as Loading<UserData>; concat below emits it before the interactor
                        // result.
                        val loading = Observable.just(Result.Loading<UserData>())
                        // The timer delays each success by four seconds, and tracking runs only
                        // when the timer fires. If switchMap drops the request during the delay,
                        // nothing is tracked. Only mail failures call trackMagicRegistrationFail,
                        // and they do so before the error transform.
                        val result = when {
                            req.accessToken != null -> signUpWithFacebookInteractor.signIn(
                                req.accessToken,
                                req.sendSpam,
                                req.loyaltyOptIn,
                                req.country,
                                req.bday
                            )
                            else -> signUpWithMailInteractor.createUser(req.mail, req.name, req.sendSpam, req.loyaltyOptIn, req.country, req.bday)
                                .doOnError { appTracker.trackMagicRegistrationFail() }
                        }
                            .flatMap { data ->
                                Single.timer(4, TimeUnit.SECONDS).doOnSuccess { trackResult(data, req) }
                                    .map { data }
                            }
                            .compose(ErrorResourceTransformers.singleTransformer<UserData> { it.toErrorMessage(resourcesProvider, R.string.sign_up_error_unknown) })
                            .toObservable()
                        // concat subscribes to result only after loading completes, so observers
                        // always see Loading first.
                        Observable.concat(loading, result)
                    }
                }
            }
            .replay(1)
            .autoConnect(1) { disposable += it }
    }

    companion object {
        /**
         * Requests are compared with ===, so a user request with an empty name and mail is not
         * treated as a reset.
         */
        private val EMPTY_REQUEST = SignUpRequest(name = "", mail = "")
    }

    private data class SignUpRequest(
        val name: String,
        val mail: String,
        val sendSpam: Boolean = false,
        val loyaltyOptIn: Boolean? = null,
        val country: AppLocale? = null,
        val bday: Date? = null,
        val accessToken: AccessToken? = null,
        val cardId: String? = null,
        val cardTitle: String? = null
    )
}
