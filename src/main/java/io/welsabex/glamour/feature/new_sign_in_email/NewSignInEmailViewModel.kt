/*
 * Backs a screen where the user enters an email address and requests a magic sign-in mail. The
 * typed address flows from mailInput through the validator into mailError, and each change
 * recomputes submitEnabled. sendMagicMail moves viewState to progress, calls the interactor and
 * records analytics. On failure it ends in an error state carrying a formatted message; on success
 * it publishes a message through signInState. Navigation targets go through a subject, and the
 * pending request is disposed when the ViewModel is cleared.
 */
package io.welsabex.glamour.feature.new_sign_in_email

import android.text.Layout
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.AlignmentSpan
import android.util.Log

import androidx.core.text.HtmlCompat
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel

import de.lanvevio.android.R
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.PublishSubject
import io.welsabex.glamour.analytics.GlamourAnalyticsTracker
import io.welsabex.glamour.extensions.ValidationResult
import io.welsabex.glamour.extensions.Validators
import io.welsabex.glamour.extensions.validateResId
import io.welsabex.glamour.feature.auth.signin.vm.SignInViewModel
import io.welsabex.glamour.feature.home.ui.HomeChildViewType
import io.welsabex.glamour.feature.shared.toErrorMessage
import io.welsabex.glamour.feature.shared.TextState
import io.welsabex.glamour.feature.shared.resources.ResourcesProvider
import io.welsabex.glamour.interactor.MagicSignInInteractor
import io.welsabex.glamour.legacy.navigation.LegacyDirection
import io.welsabex.glamour.legacy.navigation.NavigationTarget
import io.welsabex.glamour.legacy.navigation.PopBackStackAction

class NewSignInEmailViewModel(
  private val resourcesProvider: ResourcesProvider,
  private val magicSignInMailInteractor: MagicSignInInteractor,
  private val appTracker: GlamourAnalyticsTracker
) : ViewModel() {

  private val _navigationAction = PublishSubject.create<NavigationTarget>()
  /**
   * The PublishSubject does not replay, so a subscriber only gets the first target emitted after
   * it subscribes; anything sent earlier is lost.
   */
  val firstNavigation = _navigationAction.firstElement()

  private val disposables = CompositeDisposable()

  val viewState = MutableLiveData<TextState>(TextState.EmptyText)
  val mailInput = MutableLiveData<String>("")

  val mailError = mailInput.validateResId(
    R.string.all_error_invalid_mail_format,
    validator = Validators.emailValidator
  )

  val submitEnabled = MediatorLiveData<Boolean>().apply {
    // MediatorLiveData only follows mailError while submitEnabled itself has an active observer,
    // and it stays null until mailError first emits.
    addSource(mailError, ActionObserver(ValidityToggleAction(this, this@NewSignInEmailViewModel)))
  }

  val signInState = MutableLiveData<SignInViewModel.Message2>()


  override fun onCleared() {
    super.onCleared()
    // Disposing the pending request here stops its callbacks from writing to viewState or
    // signInState after the screen is gone.
    disposables.clear()
  }

  fun onContinue() {
    // Only the untouched EmptyText state leads to the profile; progress and error states pop the
    // back stack instead.
    if (viewState.value is TextState.EmptyText) {
      _navigationAction.onNext(LegacyDirection(ShowAccountDirections.showAccount(HomeChildViewType.PROFILE)))
    } else {
      _navigationAction.onNext(PopBackStackAction())
    }
  }

  fun navigateToProfile() =
    _navigationAction.onNext(LegacyDirection(ShowAccountDirections.showAccount(HomeChildViewType.PROFILE)))

  fun sendMagicMail() {
    appTracker.trackMagicSignInAuthorizationRequest()
    viewState.value = TextState.ProgressText
    // requireNotNull throws if mailInput was set to null. The andThen and firstOrError steps turn
    // the request's completion into a Single, so subscribeBy gets an onSuccess. Analytics for
    // success or failure run before the main-thread callbacks. On error, only the appended error
    // text gets the ALIGN_NORMAL span: with an intro of 20 chars and an error of 15, the span
    // covers 20 to 35.
    magicSignInMailInteractor.requestMagicSignIn(requireNotNull(mailInput.value))
      .doOnComplete { appTracker.trackMagicSignInAuthorizationSucceeded() }
      .doOnError { appTracker.trackMagicSignInAuthorizationFailed() }
      // Emit a single Unit once the request has completed
      .andThen(Observable.just(Unit))
      .firstOrError()
      .observeOn(AndroidSchedulers.mainThread())
      .subscribeBy(
        onError = {
          Log.e(this::class.simpleName, it.message ?: "")
          val error = it.toErrorMessage(resourcesProvider, R.string.sign_in_error_unknown)
          val builder = SpannableStringBuilder(
            HtmlCompat.fromHtml(
              resourcesProvider.getString(R.string.sign_in_error_intro),
              HtmlCompat.FROM_HTML_MODE_LEGACY
            )
          )
          val start = builder.length
          builder.append(error)
          builder.setSpan(
            AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL),
            start,
            builder.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
          )
          viewState.value =
            TextState.ErrorText(SpannedString.valueOf(builder), it)
        },
        onSuccess = {
          signInState.value = SignInViewModel.Message2(
            resourcesProvider.getString(R.string.sign_in_mail_sent_success),
            showEmailButton = true
          )
        }
      )
      .addTo(disposables)
  }

  fun onRetry() {
    // Retrying only from ErrorText keeps a tap during progress from firing a second request.
    if (viewState.value is TextState.ErrorText) {
      sendMagicMail()
    }
  }

  private class ActionObserver(val action: () -> Unit) : Observer<ValidationResult> {
    /**
     * The validation result itself is ignored; any change just reruns the action, which reads
     * mailError again.
     */
    override fun onChanged(validationResult: ValidationResult?) {
      action()
    }
  }

  // Enables submitting only while the entered mail is valid
  private class ValidityToggleAction(
    private val mediator: MediatorLiveData<Boolean>,
    private val viewModel: NewSignInEmailViewModel
  ) : () -> Unit {
    override fun invoke() {
      // A missing validation result counts as invalid, so submit stays disabled until a valid
      // result arrives.
      val valid = viewModel.mailError.value?.isValid == true
      mediator.value = valid
    }
  }
}
