/*
 * Backs the sign-up form: it validates the name and mail errors from the data provider, combines
 * them into formValid, and submits account creation built from the incoming SignUpRequest. The
 * provider's user stream drives two outputs: a one-shot navigation event once user data arrives,
 * and a TextState. Navigation is delivered on the main thread.
 */
package io.welsabex.glamour.feature.auth.signup.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataReactiveStreams
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.navigation.NavOptions
import com.facebook.AccessToken
import de.lanvevio.android.R
import io.reactivex.BackpressureStrategy
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import io.reactivex.subjects.PublishSubject
import io.welsabex.glamour.AppNavigation
import io.welsabex.glamour.extensions.ValidationResult
import io.welsabex.glamour.extensions.Validators
import io.welsabex.glamour.extensions.validateMessage
import io.welsabex.glamour.feature.auth.signup.dataprovider.SignUpDataProvider
import io.welsabex.glamour.feature.shared.IntroTransformers
import io.welsabex.glamour.feature.shared.Result
import io.welsabex.glamour.feature.shared.TextState
import io.welsabex.glamour.feature.shared.resources.ResourcesProvider
import io.welsabex.glamour.legacy.navigation.LegacyDirection
import io.welsabex.glamour.repository.firebase.UserData
import io.welsabex.glamour.repository.settings.AppLocale
import java.util.Date

class SignUpViewModel(
    private val signUpDataProvider: SignUpDataProvider,
    private val resources: ResourcesProvider,
    private val request: SignUpRequest
) :
    ViewModel() {

    private val retrySubject = PublishSubject.create<Unit>()
    /**
     * Exposed as an Observable so that only retry can emit.
     */
    val retrySignal : Observable<Unit> = retrySubject

    class UserDataPresentFilter : Predicate<Result<UserData>> {
        companion object {
            val instance = UserDataPresentFilter()
        }

        override fun test(t: Result<UserData>): Boolean {
            return t.data != null
        }

    }

    /**
     * Ignores the result and always builds the same direction: the new sign-up destination,
     * popping signUpPermissionsFragment inclusively and launching as single top.
     */
    class NavigationMapper : Function<Result<UserData>, LegacyDirection> {
        companion object {
            val instance = NavigationMapper()
        }

        override fun apply(t: Result<UserData>): LegacyDirection {
            val navOptions = NavOptions.Builder()
                .setPopUpTo(R.id.signUpPermissionsFragment, true)
                .setLaunchSingleTop(true)
                .build()
            return LegacyDirection(AppNavigation.showNewSignUp(), navOptions)
        }

    }

    /**
     * Only the first result carrying user data produces a navigation, after which the Maybe
     * completes.
     */
    val navigationEvents: Maybe<LegacyDirection> = signUpDataProvider.observeUser()
        .filter(UserDataPresentFilter.instance)
        .map(NavigationMapper.instance)
        .firstElement()
        .observeOn(AndroidSchedulers.mainThread())

    val nameError: MutableLiveData<String> = signUpDataProvider.nameError
    val mailError: MutableLiveData<String> = signUpDataProvider.passwordError
    val nameValidation: LiveData<ValidationResult> = nameError.validateMessage(
        resources.getString(R.string.all_error_invalid_name_format),
        validator = Validators.nameValidator
    )
    val mailValidation: LiveData<ValidationResult> = mailError.validateMessage(
        resources.getString(R.string.all_error_invalid_mail_format),
        validator = Validators.emailValidator
    )

    /**
     * True only when both validations have a value and both are valid.
     */
    val formValid: MediatorLiveData<Boolean> = MediatorLiveData()

    /**
     * Turns each user result into a TextState through the intro transformer, given the sign-up
     * error intro text.
     */
    val signUpResult: LiveData<TextState> = LiveDataReactiveStreams.fromPublisher(signUpDataProvider.observeUser()
        .compose(IntroTransformers.createTransformer<UserData>(resources.getString(R.string.sign_up_error_intro)))
        .toFlowable(BackpressureStrategy.LATEST)
    )

    init {
        val validityUpdater = FormValidityUpdater(formValid, this)

        formValid.addSource(nameValidation, FunctionObserver(validityUpdater::updateFormValid))

        formValid.addSource(mailValidation, FunctionObserver(validityUpdater::updateFormValid))
    }

    override fun onCleared() {
        super.onCleared()
        signUpDataProvider.submit()
    }

    fun retry() {
        retrySubject.onNext(Unit)
    }

    /**
     * Both entry points end in submitSignUp and differ only in whether a Facebook access token is
     * passed.
     */
    fun signUpWithToken(accessToken: AccessToken) {
        submitSignUp(accessToken)
    }

    fun signUpWithoutToken() {
        submitSignUp()
    }

    fun skipSignUp() {
        signUpDataProvider.cancel()
    }

    /**
     * Birthday millis become a Date, and spam opt-in defaults to false. The second flag is true
     * only when both country and birthday are present. The locale is the first AppLocale whose id
     * matches country, or null if none matches or country is null. Example: country set with
     * bdayTime null gives false and a null bday.
     */
    fun submitSignUp(token: AccessToken? = null) {
        val bday = request.bdayTime?.let {
            Date(it)
        }
        signUpDataProvider.createAccount(
            request.signUpToSpam ?: false,
            request.country != null && bday != null,
            AppLocale.getAll().firstOrNull { it.id == request.country },
            bday,
            token,
            request.callingCardId,
            request.callingCardTitle
        )
    }

    class FormValidityUpdater(
        private val liveData: MediatorLiveData<Boolean>,
        private val viewModel: SignUpViewModel
    ) {
        /**
         * Ignores its argument and reads both validations from the ViewModel, so a change in
         * either gives the same result; a missing value counts as invalid.
         */
        fun updateFormValid(result: ValidationResult) {
            liveData.value =
                viewModel.nameValidation.value?.isValid == true
                        && viewModel.mailValidation.value?.isValid == true
        }
    }
}
