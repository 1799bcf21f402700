/*
 * Drives a verify-email dialog as a set of screen configurations keyed by name, and exposes the
 * screen being shown as LiveData. The starting screen depends on flowType. Each button handler
 * does one of three things: it posts a close event on navigation, calls the data provider, or
 * pushes another screen through screenSubject. When the provider's profile stream emits data, the
 * dialog switches to the sent-success screen, and when its auth stream emits data, to an
 * edit-success screen. The same two streams also feed requestMailState as a single loading and
 * error status.
 */
package io.welsabex.glamour.feature.account.profile.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.toLiveData
import io.reactivex.BackpressureStrategy
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.welsabex.glamour.analytics.GlamourAnalyticsTracker
import io.welsabex.glamour.extensions.Validators
import io.welsabex.glamour.extensions.validateResources
import io.welsabex.glamour.feature.account.profile.dataprovider.ProfileEditDataProvider
import io.welsabex.glamour.feature.shared.resources.ResourcesProvider
import io.welsabex.glamour.feature.shared.resources.StringResources
import io.welsabex.glamour.feature.shared.resources.StringResources.VerifyMailDialogStringResources.*
import io.welsabex.glamour.legacy.core.ResourceStatus
import io.welsabex.glamour.legacy.core.rx.ResourceStatusTransformers
import io.welsabex.glamour.navigation.NavigationEvent
import io.welsabex.glamour.repository.auth.AuthProvider

class VerifyMailViewModel(
    private val dataProvider: ProfileEditDataProvider,
    private val resources: ResourcesProvider,
    private val appTracker: GlamourAnalyticsTracker,
    private val flowType: VerifyMailDialogFlowType
) : ViewModel() {

    /**
     * Private mutable source behind navigation; every close action posts one NavigationEvent
     * carrying Unit.
     */
    private val navigationEvents = MutableLiveData<NavigationEvent<Unit>>()
    val navigation: LiveData<NavigationEvent<Unit>> = navigationEvents

    /**
     * The EditMail flow has no title; every other flow type gets VerifyMailTitle.
     */
    val title: StringResources?
        get() = if (flowType == VerifyMailDialogFlowType.EditMail) null else VerifyMailTitle

    /**
     * Turns the profile and auth streams into ResourceStatus and merges them, so both report
     * through one status. Starting with Success keeps the dialog idle until either stream emits.
     * The LATEST flowable is there because toLiveData takes a Publisher.
     */
    val requestMailState: LiveData<ResourceStatus> =
        dataProvider.observeProfile()
            .compose(ResourceStatusTransformers.resourceStatusTransformer())
            .mergeWith(dataProvider.observeAuth()
                .compose(ResourceStatusTransformers.resourceStatusTransformer())
            )
            .startWith(ResourceStatus.Success)
            .toFlowable(BackpressureStrategy.LATEST)
            .toLiveData()

    val email = MutableLiveData<String>("")
    /**
     * Checked with Validators.emailValidator; its isValid result gates the accept button on the
     * edit screen.
     */
    val emailError = email.validateResources(
        ErrorInvalidEmail,
        resources,
        validator = Validators.emailValidator
    )

    /**
     * Screens are built once, by name; each button is a Pair of a string resource and the action
     * run on tap.
     */
    private val screens = mapOf(
        "send" to ProfileDialogConfig(
            message = VerifyMailIntro,
            accept = Continue to {
                dataProvider.clearError()
            },
            secondary = Cancel to {
                appTracker.trackCancelledValidateEmail()
                navigationEvents.postValue(NavigationEvent(Unit))
            },
            tertiary =
            if (flowType == VerifyMailDialogFlowType.Full)
                EditMail to {
                    // Only the Full flow gets this third button; other flow types get null.
                    showScreen("edit")
                } else null
        ),
        "edit" to ProfileDialogConfig(
            message = EditEmailIntro,
            accept = EditMailContinue to {
                // Does nothing when the field holds no value; acceptEnabled keeps the button off
                // while the text fails validation.
                val email = email.value ?: return@to
                dataProvider.updateName(email)
            },
            secondary = Cancel to {
                // The EditMail flow starts on this screen, so cancelling closes the dialog instead
                // of going back to send.
                if (flowType == VerifyMailDialogFlowType.EditMail) {
                    navigationEvents.postValue(NavigationEvent(Unit))
                } else {
                    showScreen("send")
                }
            },
            acceptEnabled = emailError.map { it.isValid },
            showInput = true
        ),
        "editsuccess" to ProfileDialogConfig(
            message = EditMailSuccess,
            accept = Ok to {
                navigationEvents.postValue(NavigationEvent(Unit))
            }
        ),
        "editsuccessfb" to ProfileDialogConfig(
            message = EditMailSuccessFB,
            accept = Ok to {
                navigationEvents.postValue(NavigationEvent(Unit))
            }
        ),
        "sentsuccess" to ProfileDialogConfig(
            message = MailSent,
            accept = Ok to {
                navigationEvents.postValue(NavigationEvent(Unit))
            }
        )
    )

    override fun onCleared() {
        super.onCleared()
        // Calls refresh on the data provider once, when this view model is cleared.
        dataProvider.refresh()
    }

    fun resendMail() {
        // Saves through the data provider; if observeProfile then emits data, currentScreen
        // switches to sentsuccess.
        dataProvider.save()
    }

    /**
     * Must be declared before currentScreen, which subscribes to it while initializing and would
     * otherwise see it null. As a BehaviorSubject it hands the latest pushed screen to a new
     * subscriber.
     */
    private val screenSubject = BehaviorSubject.create<ProfileDialogConfig>()

    /**
     * The most recent emission from any of three sources wins: manual navigation, profile data or
     * auth data. For example, auth data equal to AuthProvider.Facebook shows editsuccessfb, and
     * any other non-null value shows editsuccess.
     */
    val currentScreen = Observable
        .merge(
            screenSubject.startWith(
                screens[
                    if (flowType == VerifyMailDialogFlowType.EditMail) "edit" else "send"
                ]
            ),
            dataProvider.observeProfile()
                .filter { it.data != null }
                .map {
                    screens["sentsuccess"]
                },
            dataProvider.observeAuth()
                .filter { it.data != null }
                .map {
                    screens[if (it.data == AuthProvider.Facebook) "editsuccessfb" else "editsuccess"]
                }
        )
        .toFlowable(BackpressureStrategy.LATEST)
        .toLiveData()

    /**
     * Only the edit screen is tracked; getValue throws for a name missing from screens.
     */
    private fun showScreen(screen: String) {
        if (screen == "edit") {
            appTracker.trackPresentUpdateEmailView()
        }
        screenSubject.onNext(screens.getValue(screen))
    }
}

typealias VerifyMailDialogViewModel = VerifyMailViewModel
