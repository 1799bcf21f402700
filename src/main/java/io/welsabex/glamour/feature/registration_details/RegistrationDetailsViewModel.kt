/*
 * Backs the registration details form: each input lives in a LiveData and becomes a validation
 * result, and the three results feed canSubmit through a MediatorLiveData whose observers share
 * one CanSubmitUpdater. signUp picks the Google, Facebook or mail path from the tokens in args,
 * reduces its result to Unit, maps network errors and handles the outcome on the main thread. A
 * failure goes to navigationError. Success pushes the done screen through navigationSubject. The
 * subscription is kept in disposables until the ViewModel is cleared.
 */
package io.welsabex.glamour.feature.registration_details

import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import io.reactivex.Maybe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.PublishSubject
import io.welsabex.glamour.analytics.GlamourAnalyticsTracker
import io.welsabex.glamour.extensions.Validators
import io.welsabex.glamour.extensions.validateResId
import io.welsabex.glamour.feature.shared.directions.TrackedDirection
import io.welsabex.glamour.feature.shared.toErrorMessage as errorMessageOf
import io.welsabex.glamour.feature.shared.resources.ResourcesProvider
import io.welsabex.glamour.feature.shared.tagOf
import io.welsabex.glamour.interactor.SignInInteractor
import io.welsabex.glamour.interactor.SignInWithFacebookInteractor
import io.welsabex.glamour.interactor.UserUpdateInteractor
import io.welsabex.glamour.legacy.navigation.NavigationTarget
import io.welsabex.glamour.navigation.NavigationEvent
import io.welsabex.glamour.repository.ErrorMapper

class RegistrationDetailsViewModel(
    private val resourcesProvider: ResourcesProvider,
    private val signUpWithFacebookInteractor: SignInWithFacebookInteractor,
    private val signUpWithGoogleInteractor: SignInInteractor,
    private val signUpWithMailInteractor: UserUpdateInteractor,
    private val appTracker: GlamourAnalyticsTracker,
    private val args: RegistrationDetailsFragmentArgs

) : ViewModel() {
    private val disposables = CompositeDisposable()
    /**
     * As a PublishSubject this does not replay, so a target emitted while nothing is subscribed is
     * lost.
     */
    private val navigationSubject = PublishSubject.create<NavigationTarget>()

    /**
     * Each subscriber gets only the first target emitted after it subscribes, then the Maybe
     * completes.
     */
    val navigationAction: Maybe<NavigationTarget> = navigationSubject.firstElement()
    private val _navigationError = MutableLiveData<NavigationEvent<Throwable>>()
    val navigationError: LiveData<NavigationEvent<Throwable>> get() = _navigationError

    /**
     * Starts from the newsletter choice in args, while termsAccepted starts unchecked.
     */
    val newsletterEnabled = MutableLiveData(args.newsLetterChecked)
    val termsAccepted = MutableLiveData(false)

    val loading = MutableLiveData(false)

    /**
     * Starts empty and is replaced with args.email in init, after canSubmit has registered its
     * sources.
     */
    val mailInput: MutableLiveData<String> = MutableLiveData("")
    val mailValidation = mailInput.validateResId(
        messageRes = de.lanvevio.android.R.string.all_error_invalid_mail_format,

        validator = Validators.emailValidator
    )
    /**
     * True when the screen was opened without an email in args.
     */
    val mailEmpty: MutableLiveData<Boolean> = MutableLiveData(false)

    val nameInput: MutableLiveData<String?> = MutableLiveData(args.name)

    val nameValidation = nameInput.validateResId(
        messageRes = de.lanvevio.android.R.string.all_error_invalid_name_format,

        validator = Validators.nameValidator
    )

    val nicknameInput: MutableLiveData<String?> = MutableLiveData(args.nick)
    val nicknameValidation = nicknameInput.validateResId(
        messageRes = de.lanvevio.android.R.string.all_error_invalid_nickname_format,

        validator = Validators.alphanumericValidator
    )
    /**
     * Stays null until CanSubmitUpdater first runs, which needs a source to emit while canSubmit
     * is observed.
     */
    val canSubmit = MediatorLiveData<Boolean>()

    /**
     * Each observer ignores its own value and re-reads all three results, so a change in any field
     * re-evaluates the whole form.
     */
    init {
        val canSubmitUpdater = CanSubmitUpdater(canSubmit, this)
        canSubmit.addSource(mailValidation, MailValidationObserver(canSubmitUpdater))
        canSubmit.addSource(nameValidation, NameValidationObserver(canSubmitUpdater))
        canSubmit.addSource(nicknameValidation, NicknameValidationObserver(canSubmitUpdater))

        mailInput.value = args.email
        mailEmpty.value = args.email.isEmpty()
    }

    override fun onCleared() {
        super.onCleared()
        // Disposes an in-flight sign-up so its callbacks no longer touch LiveData or navigation.
        disposables.clear()
    }

    fun toErrorMessage(exception: Throwable): String {
        return exception.errorMessageOf(resourcesProvider)
    }

    fun openTermsPage() {
        navigationSubject.onNext(
            TrackedDirection(
                RegistrationDetailsFragmentDirections.actionShowPermissionDetails(),
                track = DirectionNoOpAction
            )
        )
    }

    /**
     * Google wins when both tokens are present, Facebook comes next, and mail sign-up is the
     * fallback. On the mail path requireNotNull throws from signUp itself if mail, name or
     * nickname is null, so callers must set all three first; null opt-ins become false there,
     * while the social paths pass them on unchanged.
     */
    fun signUp() {
        loading.value = true
        val signUpStream = when {
            args.googleAccessToken != null -> signUpWithGoogleInteractor.signIn(
                requireNotNull(args.googleAccessToken),
                name = nameInput.value,
                nickname = nicknameInput.value,
                canReceiveAdvertisingEmails = newsletterEnabled.value,
                commentsOptIn = termsAccepted.value,
                email = mailInput.value
            ).map(GoogleSignUpConsumer)
            args.facebookAccessToken != null -> signUpWithFacebookInteractor.signIn(
                accessToken = requireNotNull(args.facebookAccessToken),
                canReceiveAdvertisingEmails = newsletterEnabled.value,
                permissionsDataProtection = termsAccepted.value,
                email = mailInput.value,
                name = nameInput.value,
                nickname = nicknameInput.value
            ).map(FacebookSignUpConsumer)
            else -> signUpWithMailInteractor.createUser(
                mail = requireNotNull(mailInput.value),
                name = requireNotNull(nameInput.value),
                spamOptIn = newsletterEnabled.value ?: false,
                loyaltyOptIn = termsAccepted.value ?: false,
                appLocale = null,
                birthday = null,
                nickname = requireNotNull(nicknameInput.value)
            ).doOnError {
                // Only the mail path tracks a failed registration, and it sees the raw error
                // because doOnError runs before the error mapper.
                appTracker.trackMagicRegistrationFail()
            }.map(MailSignUpConsumer)
        }
        // Network errors are mapped for every path, then results move to the main thread because
        // both callbacks set LiveData values directly. On success the done screen gets terms and
        // newsletter flags where null counts as false: newsletterEnabled null gives false.
        signUpStream.compose(ErrorMapper.mapSingleNetworkError())
            .observeOn(AndroidSchedulers.mainThread()).subscribeBy(
                onError = {
                    _navigationError.value = NavigationEvent(it)
                    loading.value = false
                    Log.e(tagOf(this), it.message ?: "")
                },
                onSuccess = {
                    loading.value = false
                    navigationSubject.onNext(
                        TrackedDirection(
                            RegistrationDetailsFragmentDirections.actionShowRegistrationDone2(
                                termsAccepted.value == true,
                                newsletterEnabled.value == true,
                                args.continueToFeed
                            ),
                            track = SuccessNoOpAction
                        )
                    )
                }
            ).addTo(disposables)
    }
}
