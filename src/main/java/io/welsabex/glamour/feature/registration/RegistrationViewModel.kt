/*
 * Drives the registration screen by turning clicks and social sign-up results into navigation
 * targets, screen text state and plain signal events. Google and Facebook sign-ups both resolve an
 * email and a name, then registerUser asks the account interactor whether that email already has
 * sign-in methods. An empty answer navigates to registration details, and any other answer posts
 * the already-registered error text. All navigation goes through one PublishSubject, while the Rx
 * subscriptions made here are collected in one CompositeDisposable that onCleared disposes.
 */
package io.welsabex.glamour.feature.registration

import android.os.Bundle
import android.text.Spanned
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.util.Log
import androidx.core.text.HtmlCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.adyen.checkout.core.model.getStringOrNull
import com.facebook.AccessToken
import com.facebook.GraphRequest
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import de.lanvevio.android.R
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.PublishSubject
import io.welsabex.glamour.AppNavigation
import io.welsabex.glamour.analytics.GlamourAnalyticsTracker
import io.welsabex.glamour.feature.auth.signin.vm.SignInViewModel
import io.welsabex.glamour.feature.shared.TextState
import io.welsabex.glamour.feature.shared.toErrorMessage
import io.welsabex.glamour.feature.shared.directions.TrackedDirection
import io.welsabex.glamour.feature.shared.directions.toNavigationTarget
import io.welsabex.glamour.feature.shared.resources.ResourcesProvider
import io.welsabex.glamour.interactor.AccountInteractor
import io.welsabex.glamour.legacy.navigation.LegacyDirection
import io.welsabex.glamour.legacy.navigation.NavigateUpAction
import io.welsabex.glamour.legacy.navigation.NavigationTarget
import io.welsabex.glamour.legacy.navigation.PopBackStackAction

class RegistrationViewModel(
    private val resourcesProvider: ResourcesProvider,
    private val getUserInteractor: AccountInteractor,
    private val appTracker: GlamourAnalyticsTracker,
    private val continueToFeed: Boolean,
    private val newsLetterChecked: Boolean
) : ViewModel() {

    /**
     * This is a hot subject, so any target emitted while nothing is subscribed is dropped and not
     * replayed later.
     */
    private val navigationTargets = PublishSubject.create<NavigationTarget>()
    /**
     * Each subscription to this Maybe ends after the first target it sees, so the view must
     * subscribe again to receive any later navigation.
     */
    private val firstNavigationTarget = navigationTargets.firstElement()

    private val signUpSubject = PublishSubject.create<Unit>()

    /**
     * Exposed only as an Observable, so code outside this class can listen but cannot emit sign-up
     * signals.
     */
    private val signUpEvents: Observable<Unit> = signUpSubject

    private val backSubject = PublishSubject.create<Unit>()
    private val backEvents: Observable<Unit> = backSubject

    /**
     * Starts as EmptyText, and onBackPressed depends on that starting value to choose between
     * navigating up and popping the back stack.
     */
    private val viewState = MutableLiveData<TextState>(TextState.EmptyText)
    private val userState = MutableLiveData<SignInViewModel.Message2>()
    private val loading = MutableLiveData(false)

    private val disposables = CompositeDisposable()

    /**
     * Renders the HTML string resource in legacy mode, then copies the result through a builder
     * into an immutable SpannedString.
     */
    private fun buildAlreadyRegisteredText(): Spanned =
        SpannedString.valueOf(
            SpannableStringBuilder(
                HtmlCompat.fromHtml(
                    resourcesProvider.getString(R.string.sign_up_error_intro_already_registered),
                    HtmlCompat.FROM_HTML_MODE_LEGACY
                )
            )
        )

    // Continues to the registration details only if the e-mail has no sign-in methods yet
    private fun registerUser(
        email: String,
        name: String,
        googleSignInAccount: GoogleSignInAccount?,
        facebookAccessToken: AccessToken?
    ) {
        // A failure of the usage check shows a sign-up error, not the already-registered text.
        getUserInteractor.checkEmailUsage(email)
            .subscribeBy(
                onError = {
                    viewState.postValue(TextState.ErrorText(it.toErrorMessage(resourcesProvider, R.string.sign_up_error_unknown)))
                    Log.e(this::class.simpleName, it.message ?: "")
                },
                onSuccess = {
                    if (it.isEmpty()) {
                        // The nick is null and the newsletter flag is forced to false here, unlike
                        // openRegistrationDetails, which passes the constructor's flag. The Google
                        // id token is passed as a nullable string.
                        val direction = RegistrationDirections.showRegistrationDetails(
                            email, name, null, facebookAccessToken, googleSignInAccount?.idToken,
                            continueToFeed,
                            false
                        )
                        navigationTargets.onNext(LegacyDirection(direction))
                    } else {
                        // postValue lets this update happen from whichever thread the usage check
                        // completes on.
                        viewState.postValue(TextState.ErrorText(buildAlreadyRegisteredText()))
                    }
                }
            ).addTo(disposables)
    }

    /**
     * let returns the Unit from onNext, so a non-null result means a target was emitted. A URL
     * with no matching target returns false, which leaves the click to the caller.
     */
    fun onUrlClicked(url: String): Boolean {
        return url.toNavigationTarget(appTracker)?.let {
            navigationTargets.onNext(it)
        } != null
    }

    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }

    /**
     * For example, once an error text has been shown, back pops the back stack instead of
     * navigating up.
     */
    fun onBackPressed() {
        if (viewState.value is TextState.EmptyText) {
            navigationTargets.onNext(NavigateUpAction())
        } else {
            navigationTargets.onNext(PopBackStackAction())
        }
    }

    fun getSignUpEvents(): Observable<Unit> = signUpEvents

    fun getBackEvents(): Observable<Unit> = backEvents

    fun getNavigationTargets(): Maybe<NavigationTarget> = firstNavigationTarget

    fun getViewState(): MutableLiveData<TextState> = viewState

    fun getLoading(): MutableLiveData<Boolean> = loading

    /**
     * Opens the details screen with a blank email and name and no tokens, carrying both
     * constructor flags.
     */
    fun openRegistrationDetails() {
        val direction = RegistrationDirections.showRegistrationDetails(
            "",
            "",
            null,
            null,
            null,
            continueToFeed,
            newsLetterChecked
        )

        navigationTargets.onNext(LegacyDirection(direction))
    }

    fun onSignUpClicked() {
        // This only signals the event, and whatever subscribes to getSignUpEvents decides what
        // sign-up does.
        signUpSubject.onNext(Unit)
    }

    fun onBack() {
        backSubject.onNext(Unit)
    }

    fun onTermsClicked() {
        // The privacy direction is paired with a tracking callback, while the help direction below
        // gets a no-op one.
        val direction = TrackedDirection(AppNavigation.showPrivacy(), track = {
            appTracker.trackOpenPrivacy()
        })
        navigationTargets.onNext(direction)
    }

    fun onHelpClicked() {
        val direction = TrackedDirection(AppNavigation.showHelpTerms(), track = {})
        navigationTargets.onNext(direction)
    }

    fun openSignIn() {
        val direction = RegistrationDirections.goToSignIn()
        navigationTargets.onNext(LegacyDirection(direction))
    }

    fun signUpWithGoogle(googleSignInAccount: GoogleSignInAccount) {
        with(googleSignInAccount) {
            // A missing email or display name becomes an empty string, and that value still goes
            // through the email usage check.
            val email = email ?: ""
            val name = displayName ?: ""
            registerUser(email, name, this, null)
        }
    }

    fun signUpWithFacebook(accessToken: AccessToken) {
        // The callback runs when the async request finishes. A null JSON object gives an empty
        // email and name, and registerUser is still called with them.
        GraphRequest.newMeRequest(
            accessToken
        ) { jsonObject, _ ->
            val email = jsonObject?.getStringOrNull("email") ?: ""
            val name = jsonObject?.getStringOrNull("name") ?: ""
            registerUser(email, name, null, accessToken)
        }.apply {
            // The fields parameter limits the response to id, name and email, and it is set inside
            // apply before executeAsync runs.
            val parameters = Bundle()
            parameters.putString("fields", "id, name, email")
            this.parameters = parameters
            executeAsync()
        }
    }

}
