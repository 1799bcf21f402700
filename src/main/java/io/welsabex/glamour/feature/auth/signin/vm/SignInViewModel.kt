/*
 * Backs a sign-in screen by turning the data provider's streams into LiveData for the UI, and by
 * sending navigation and retry events through Rx subjects. Clicks and login callbacks are handed
 * to the data provider. URLs are mapped to navigation targets. submitEnabled is derived from
 * canSubmitState (the provider's isLoading) and from validating emailText (the provider's
 * errorMessage) as an email address.
 */
package io.welsabex.glamour.feature.auth.signin.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.toLiveData
import com.facebook.AccessToken
import de.lanvevio.android.R
import io.reactivex.BackpressureStrategy
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.subjects.PublishSubject
import io.welsabex.glamour.analytics.GlamourAnalyticsTracker
import io.welsabex.glamour.extensions.Validators
import io.welsabex.glamour.extensions.validateMessage
import io.welsabex.glamour.feature.auth.signin.dataprovider.SignInDataProvider
import io.welsabex.glamour.feature.shared.IntroTransformers
import io.welsabex.glamour.feature.shared.Result
import io.welsabex.glamour.feature.shared.TextState
import io.welsabex.glamour.feature.shared.directions.toNavigationTarget
import io.welsabex.glamour.feature.shared.resources.ResourcesProvider
import io.welsabex.glamour.legacy.navigation.NavigationTarget
import io.welsabex.glamour.legacy.navigation.PopBackStackAction

class SignInViewModel(private val dataProvider: SignInDataProvider,
                      private val resources: ResourcesProvider,
                      private val appTracker: GlamourAnalyticsTracker,
                      private val token: String
) : ViewModel() {
    private val navigationAction = PublishSubject.create<NavigationTarget>()
    /**
     * Each subscriber gets only the first target pushed after it subscribes, then completes;
     * earlier targets are lost because a PublishSubject does not replay.
     */
    val firstNavigationAction = navigationAction.firstElement()
    private val unitAction = PublishSubject.create<Unit>()
    val unitEvents: Observable<Unit> = unitAction
    val canSubmitState: MutableLiveData<Boolean> = dataProvider.isLoading
    val emailText = dataProvider.errorMessage
    val emailError = emailText.validateMessage(
        resources.getString(R.string.all_error_invalid_mail_format),
        validator = Validators.emailValidator
    )
    /**
     * Recomputed whenever either source changes; it is true only when canSubmitState is true and
     * the validation result is valid, and a null value on either side counts as false.
     */
    val submitEnabled = MediatorLiveData<Boolean>().apply {
        val updateEnabled = {
            value = canSubmitState.value == true && emailError.value?.isValid == true
        }
        addSource(canSubmitState) { updateEnabled() }
        addSource(emailError) { updateEnabled() }
    }
    /**
     * combineLatest emits nothing until both streams have emitted. The user result wins unless it
     * is a Success with null data; for example, user Success(null) with result Error shows Error.
     */
    val screenState: LiveData<TextState> = Observable.combineLatest(
            dataProvider.observeResult(),
            dataProvider.observeUser(),
            BiFunction<Result<*>, Result<*>, Result<*>> { t1, t2 ->
                if (t2 is Result.Success && t2.data == null) t1 else t2
            }
        )
        .compose(IntroTransformers.createTransformer<Any?>(resources.getString(R.string.sign_in_error_intro)))
        .toFlowable(BackpressureStrategy.LATEST)
        .toLiveData()

    data class Msg(
        val msg: String,
        val title: Int? = null,
        val isButtonVisible: Boolean = false,
        val msgRes: Int? = null
    )

    /** A sign-in result message; its button closes the screen or opens the mail app. */
    class Message2(text: String, val titleRes: Int? = null, shouldClose: Boolean = false, showEmailButton: Boolean = false) {
        val message = text
        val title = titleRes
        // The button shows if either flag is set, so both flags give the same visibility.
        val isButtonVisible = shouldClose || showEmailButton
    }

    /**
     * Items with null data are dropped. For a non-anonymous userAuth it emits a success message
     * with the user's name (empty if missing) and a visible button. Otherwise it switches to
     * observeResult and emits a mail-sent message for each non-null result. switchMap drops the
     * previous inner stream on each new item.
     */
    val userMessage = dataProvider
        .observeError()
        .filter { it.data != null }
        .switchMap {
            it.data?.userAuth?.let { auth ->
                if (!auth.isAnonymous) {
                    Observable.just(Msg(resources.getString(
                        R.string.sign_in_success, it.data?.userData?.name ?: ""),
                        R.string.sign_in_success_title, true))
                } else {
                    null
                }
            } ?:
            dataProvider.observeResult()
                .filter { it.data != null }
                .map { Msg(resources.getString(R.string.sign_in_mail_sent_success)) }
        }
        .toFlowable(BackpressureStrategy.LATEST)
        .toLiveData()

    /**
     * Returns true when the URL maps to a target and that target has been pushed; false lets the
     * caller handle the URL itself.
     */
    fun handleUrl(url: String): Boolean {
        val direction = url.toNavigationTarget(appTracker)
        return if (direction != null) {
            navigationAction.onNext(direction)
            true
        } else { false }
    }

    fun onSignInClicked() {
        // An already signed-in user just leaves the screen instead of starting a Google sign-in.
        if (dataProvider.isSignedIn()) {
            navigationAction.onNext(PopBackStackAction())
        } else {
            dataProvider.signInWithGoogle()
        }
    }

    fun onBackClicked() {
        navigationAction.onNext(PopBackStackAction())
    }

    fun onRetryClicked() {
        // Only emits on unitEvents; any retry work is done by its subscribers.
        unitAction.onNext(Unit)
    }

    fun onFacebookToken(accessToken: AccessToken) {
        dataProvider.signInWithFacebook(accessToken)
    }

    fun onRegisterClicked() {
        // Tracking happens before the provider's pending work is cancelled.
        appTracker.trackMagicSignInAuthorizationRequest()
        dataProvider.cancel()
    }

    fun onCancel() {
        dataProvider.signInWithGoogle()
    }

    fun onSignInWithToken() {
        // Uses the token given at construction, so repeated calls resend the same token.
        dataProvider.signInWithToken(token)
    }
}
