/*
 * Holds the state of the registration-done screen. It gets three flags from the fragment's args.
 * Its init fires doneEvent, sets the hint flags and the message, and loads the user's name once.
 * completeRegistration may patch the user's loyalty opt-in before posting navigation to the feed
 * or account home. showPermissionDetails posts a tracked navigation. Rx subscriptions are
 * collected in disposables, which are cleared in onCleared.
 */
package io.welsabex.glamour.feature.registration_done

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import de.lanvevio.android.R
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.welsabex.glamour.analytics.GlamourAnalyticsTracker
import io.welsabex.glamour.datasource.net.glamour.GlamourPatchUser
import io.welsabex.glamour.feature.shared.directions.TrackedDirection
import io.welsabex.glamour.interactor.AccountInteractor
import io.welsabex.glamour.legacy.navigation.NavigationTarget
import io.welsabex.glamour.navigation.NavigationEvent
import io.welsabex.glamour.repository.ErrorMapper
import io.welsabex.glamour.repository.user.UserRepository

class RegistrationDoneViewModel(
    private val getUserInteractor: AccountInteractor,
    private val userRepository: UserRepository,
    private val appTracker: GlamourAnalyticsTracker,
    private val loyaltyOptIn: Boolean,
    private val newsletterOptIn: Boolean,
    private val continueToFeed: Boolean
) : ViewModel() {
    private val disposables = CompositeDisposable()
    private val tag = RegistrationDoneViewModel::class.simpleName

    val doneEvent = MutableLiveData<Unit>()
    val navigationEvent = MutableLiveData<NavigationEvent<NavigationTarget>>()

    /**
     * completeRegistration reads this live value, not the constructor flag. A change made to it
     * after construction therefore decides whether the user is patched.
     */
    val loyaltyOptInLive = MutableLiveData(loyaltyOptIn)
    val loading = MutableLiveData(false)

    /**
     * This field is private and is written only in init.
     */
    private val showNewsletterHint = MutableLiveData(false)
    val showLoyaltyHint = MutableLiveData(false)
    val message = MutableLiveData(R.string.registration_done_message)
    val userName = MutableLiveData("")

    init {
        doneEvent.value = Unit
        showNewsletterHint.value = !newsletterOptIn
        showLoyaltyHint.value = !loyaltyOptIn
        // With newsletterOptIn false the combined glam-points-and-newsletter text is shown. With
        // true the plain message set at declaration stays.
        message.value = if (!newsletterOptIn) {
            R.string.registration_done_message_glam_points_and_newsletter
        } else {
            R.string.registration_done_message
        }

        // firstOrError takes only the first emitted user, so later updates don't change userName.
        // If the stream completes without a value, the error branch runs.
        getUserInteractor.userObservable.firstOrError()
            .compose(ErrorMapper.mapSingleNetworkError())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    Log.e(tag, it.message ?: "")
                },
                onSuccess = {
                    userName.value = it.userData.name ?: ""
                }
            )
            .addTo(disposables)
    }

    override fun onCleared() {
        super.onCleared()
        // Clearing disposes any request still running, so its callbacks don't fire after the view
        // model is gone.
        disposables.clear()
    }

    fun completeRegistration() {
        // loading turns true before the request, and the error branch sets it back to false.
        loading.value = true
        // defer decides the branch when the chain is subscribed. map {} turns the update result
        // into Unit, so both branches have the type Single<Unit>.
        Single.defer {
            if (loyaltyOptInLive.value == true && loyaltyOptInLive.value == true)
                userRepository.updateUser(GlamourPatchUser(loyalty_opt_in = true)).map {}
            else Single.just(Unit)
        }.subscribeBy(
            onError = {
                loading.value = false
                Log.e(tag, it.message ?: "")
            },
            onSuccess = {
                val target = TrackedDirection(
                    if (continueToFeed)
                        RegistrationDoneFragmentDirections.navigateToHomeChildFeed() else
                        RegistrationDoneFragmentDirections.navigateToHomeChild(),
                    track = {}
                )
                navigationEvent.postValue(NavigationEvent(target))
            }
        ).addTo(disposables)
    }

    fun showPermissionDetails() {
        // The track callback records the opening of the privacy screen through the analytics
        // tracker.
        val target = TrackedDirection(
            RegistrationDoneFragmentDirections.showPermissionDetails(),
            track = { appTracker.trackOpenPrivacy() }
        )
        navigationEvent.postValue(NavigationEvent(target))
    }
}
