/*
 * Drives a sign-in screen: clicks and navigation requests go out as Rx streams, while progress,
 * errors and success are held in LiveData for the view. A Facebook or Google click sets state to
 * ProgressText and emits on the matching click stream, and the token-taking calls
 * signInWithFacebook and signInWithGoogle run the interactor. Each result lands on the main thread
 * as either a success Message2 or an ErrorText. All navigation targets go through one
 * PublishSubject, and login subscriptions are kept in a CompositeDisposable that is cleared with
 * the ViewModel.
 */
package io.welsabex.glamour.feature.new_sign_in

import android.text.Layout
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.AlignmentSpan
import android.util.Log
import androidx.core.text.HtmlCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.facebook.AccessToken
import de.lanvevio.android.R
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.PublishSubject
import io.welsabex.glamour.AppNavigation
import io.welsabex.glamour.analytics.GlamourAnalyticsTracker
import io.welsabex.glamour.feature.auth.signin.vm.SignInViewModel.Message2
import io.welsabex.glamour.feature.shared.TextState
import io.welsabex.glamour.feature.shared.TextState.EmptyText
import io.welsabex.glamour.feature.shared.TextState.ErrorText
import io.welsabex.glamour.feature.shared.TextState.ProgressText
import io.welsabex.glamour.feature.shared.directions.TrackedDirection
import io.welsabex.glamour.feature.shared.resources.ResourcesProvider
import io.welsabex.glamour.interactor.EmailLoginInteractor
import io.welsabex.glamour.interactor.FacebookLoginInteractor
import io.welsabex.glamour.legacy.navigation.NavigateUpAction
import io.welsabex.glamour.legacy.navigation.NavigationTarget
import io.welsabex.glamour.legacy.navigation.PopBackStackAction
import io.welsabex.glamour.repository.auth.AuthUser

class SignInViewModel(
        private val resourcesProvider: ResourcesProvider,
        private val signInWithFacebookInteractor: FacebookLoginInteractor,
        private val signInWithGoogleInteractor: EmailLoginInteractor,
        private val appTracker: GlamourAnalyticsTracker
) : ViewModel() {

    /**
     * Shared sink for every navigation request; a PublishSubject replays nothing, so a target
     * emitted before anyone subscribes is lost.
     */
    private val _navigationAction: PublishSubject<NavigationTarget> = PublishSubject.create()

    /**
     * Emits only the first target sent after subscribing and then completes; later targets need a
     * new subscription.
     */
    val firstNavigation: Maybe<NavigationTarget> = _navigationAction.firstElement()

    private val facebookClickSubject: PublishSubject<Unit> = PublishSubject.create()
    val facebookClicks: Observable<Unit> = facebookClickSubject

    private val googleClickSubject: PublishSubject<Unit> = PublishSubject.create()
    val googleClicks: Observable<Unit> = googleClickSubject

    private val disposables = CompositeDisposable()

    val state = MutableLiveData<TextState>(EmptyText)
    val successMessage = MutableLiveData<Message2>()

    fun navigateToSignUp() {
        // Passes an empty track lambda, whereas navigateToRegister passes one that calls
        // trackOpenPrivacy.
        _navigationAction.onNext(TrackedDirection(AppNavigation.showSignUp(), track = {}))
    }

    fun navigateToRegister() {
        _navigationAction.onNext(TrackedDirection(AppNavigation.showRegister(), track = {
            appTracker.trackOpenPrivacy()
        }))

    }

    fun resetState() {
        state.value = EmptyText
    }

    fun onFacebookClick() {
        state.value = ProgressText
        facebookClickSubject.onNext(Unit)
    }

    fun signInWithFacebook(accessToken: AccessToken) {
        // Tracking runs before observeOn, so it runs on whatever thread the interactor emits on,
        // and only when login succeeds.
        signInWithFacebookInteractor.loginWithFacebook(accessToken)
                .doOnSuccess { appTracker.trackFacebookSignInSuccess() }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onError = { postError(it) }, onSuccess = { postSignInSuccess(it) })
                .addTo(disposables)
    }

    fun onGoogleClick() {
        state.value = ProgressText
        googleClickSubject.onNext(Unit)
    }

    fun signInWithGoogle(token: String) {
        signInWithGoogleInteractor.loginWithToken(token)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onError = { postError(it) }, onSuccess = { postSignInSuccess(it) })
                .addTo(disposables)
    }

    fun resetStateAfterNavigation() {
        state.value = EmptyText
    }

    fun navigateUp() {
        _navigationAction.onNext(PopBackStackAction())
    }

    private fun postSignInSuccess(authUser: AuthUser) {
        // Clears progress first; a null user name is formatted as an empty string.
        state.value = EmptyText
        val text = Message2(
                text = resourcesProvider.getString(R.string.sign_in_success, authUser.userData.name ?: ""),
                titleRes = R.string.sign_in_success_title,
                shouldClose = true
        )
        successMessage.value = text
    }

    private fun postError(e: Throwable) {
        Log.e(SignInViewModel::class.java.simpleName, e.message ?: "")
        // A null message is logged and appended to the error text as an empty string.
        state.value = ErrorText(buildErrorMessage(e.message ?: ""), e)
    }

    private fun buildErrorMessage(text: String): Spanned {
        val sb = SpannableStringBuilder(HtmlCompat.fromHtml(resourcesProvider.getString(R.string.sign_in_error_intro), 0))
        // pos marks where the intro ends, so the span covers only the appended message: a
        // 20-character intro plus a 5-character message gives a span from 20 to 25.
        val pos = sb.length
        sb.append(text)
        sb.setSpan(AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), pos, sb.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return SpannedString.valueOf(sb)
    }

    fun onBackPressed() {
        // An idle screen navigates up; during progress, after an error or with a null state it
        // pops the back stack instead.
        if (state.value is EmptyText) {
            _navigationAction.onNext(NavigateUpAction())
        } else {
            _navigationAction.onNext(PopBackStackAction())
        }
    }

    fun onSignInDismissed() {
        state.value = EmptyText
    }

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }
}
