/*
 * Backs the sign-up permissions screen: checkbox flags feed signUpEnabled through mediator sources
 * wired in init, and user actions become navigation targets. Every target goes into one
 * PublishSubject. navigationAction hands a subscriber only the first target emitted after it
 * attaches, so a target pushed while nothing is subscribed is dropped. Both display streams come
 * from the data provider's auth stream.
 */
package io.welsabex.glamour.feature.auth.signup.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataReactiveStreams
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.navigation.NavOptions
import de.lanvevio.android.R
import io.reactivex.BackpressureStrategy
import io.reactivex.Maybe
import io.reactivex.functions.Predicate
import io.reactivex.subjects.PublishSubject
import io.welsabex.glamour.AppNavigation
import io.welsabex.glamour.analytics.AppTracker
import io.welsabex.glamour.feature.auth.signup.dataprovider.SignUpAuthDataProvider
import io.welsabex.glamour.feature.auth.signup.ui.SignUpAccountDirections
import io.welsabex.glamour.feature.shared.Result
import io.welsabex.glamour.feature.shared.directions.TrackedDirection
import io.welsabex.glamour.feature.shared.directions.toNavigationTarget
import io.welsabex.glamour.feature.shared.resources.ResourcesProvider
import io.welsabex.glamour.legacy.core.ResourceStatus
import io.welsabex.glamour.legacy.core.rx.ResourceStatusTransformers
import io.welsabex.glamour.legacy.navigation.LegacyDirection
import io.welsabex.glamour.legacy.navigation.NavigationTarget
import io.welsabex.glamour.legacy.navigation.PopBackStackAction
import io.welsabex.glamour.repository.auth.AuthProvider
import io.welsabex.glamour.repository.auth.AuthUser

class SignUpNavigationViewModel(
    private val dataProvider: SignUpAuthDataProvider,
    private val appTracker: AppTracker,
    private val resources: ResourcesProvider,
    private val callingCardId: String?,
    private val callingCardTitle: String?
) : ViewModel() {
    /**
     * Passes only auth results that carry a user.
     */
    class AuthUserPresentFilter : Predicate<Result<AuthUser>> {
        companion object {
            val instance = AuthUserPresentFilter()
        }

        override fun test(t: Result<AuthUser>): Boolean {
            return t.data != null
        }

    }

    private val navigationSubject = PublishSubject.create<NavigationTarget>()
    /**
     * Each subscription gets at most one target and then completes, so observing the next
     * navigation needs a new subscription.
     */
    val navigationAction: Maybe<NavigationTarget> = navigationSubject.firstElement()

    val permissionsGranted = MutableLiveData(false)
    val termsAccepted = MutableLiveData(false)
    val spamOptInFlag = MutableLiveData(false)

    val skipSignUpFlag = MutableLiveData(false)

    /**
     * True only when both permissionsGranted and termsAccepted are true; its sources update it
     * only while it has an active observer.
     */
    val signUpEnabled = MediatorLiveData<Boolean>()

    private class FlagChangeObserver(private val callback: () -> Unit) : Observer<Boolean> {
        override fun onChanged(t: Boolean?) {
            callback()
        }
    }

    private class SecondFlagObserver(private val callback: () -> Unit) : Observer<Boolean> {
        override fun onChanged(b: Boolean?) {
            callback()
        }
    }

    /**
     * Reads both flags on every change, so the order they flip in does not matter: permissions
     * true with terms still false gives false.
     */
    private class BothFlagsUpdater(
        private val liveData: MediatorLiveData<Boolean>,
        private val viewModel: SignUpNavigationViewModel
    ) {
        fun update() {
            liveData.value = viewModel.permissionsGranted.value == true
                    && viewModel.termsAccepted.value == true
        }
    }

    /**
     * Success message for a user whose email is unverified, in Facebook wording when the provider
     * is Facebook; null once verified or when the verification state is unknown.
     */
    val confirmationText: LiveData<String?> = LiveDataReactiveStreams.fromPublisher(dataProvider.observeAuth()
        .filter(AuthUserPresentFilter.instance)
        .toFlowable(BackpressureStrategy.LATEST)
    ).map {
        if (it.data?.userAuth?.isEmailVerified == false) {
            resources.getString(if (it.data?.userAuth?.provider == AuthProvider.Facebook) {
                R.string.sign_up_permissions_signup_facebook_successful
            } else {
                R.string.sign_up_permissions_signup_successful
            })
        } else {
            null
        }
    }

    /**
     * A separate subscription to observeAuth, in which every auth result, with or without a user,
     * becomes a ResourceStatus.
     */
    val currentUserState: LiveData<ResourceStatus> = LiveDataReactiveStreams.fromPublisher(dataProvider.observeAuth()
        .compose(ResourceStatusTransformers.resourceStatusTransformer())
        .toFlowable(BackpressureStrategy.LATEST)
    )

    init {
        // Created after the flag fields above, which it reads back from this ViewModel.
        val bothFlagsUpdater = BothFlagsUpdater(signUpEnabled, this)
        signUpEnabled.addSource(permissionsGranted, FlagChangeObserver(bothFlagsUpdater::update))
        signUpEnabled.addSource(termsAccepted, SecondFlagObserver(bothFlagsUpdater::update))
    }

    override fun onCleared() {
        super.onCleared()
        dataProvider.clear()
    }

    /**
     * True when the URL resolves to a target, which is then emitted; false when toNavigationTarget
     * yields null.
     */
    fun navigateToUrl(url: String): Boolean {
        return url.toNavigationTarget(appTracker)?.let {
            // The sign-in target also pops the whole sign-up graph
            if (it.navDirections == AppNavigation.showNewSignIn()) {
                // Keeps the original track value, so only the pop options change.
                TrackedDirection(
                    it.navDirections, NavOptions.Builder()
                        .setPopUpTo(R.id.nav_graph_sign_up, true)
                        .build(), track = it.track
                )
            } else {
                it
            }
        }?.let {
            navigationSubject.onNext(it)
            true
        } ?: false
    }

    /**
     * Does nothing until permissions are granted; then it navigates to the account step carrying
     * the calling card details.
     */
    fun submit() {
        if (permissionsGranted.value == true) {
            val request = SignUpRequest(
                signUpToSpam = skipSignUpFlag.value,
                callingCardId = callingCardId,
                callingCardTitle = callingCardTitle
            )
            navigationSubject.onNext(
                LegacyDirection(SignUpAccountDirections.actionShowAccount(request))
            )
        }
    }

    fun navigateBack() {
        // Back navigation goes through the same subject as forward navigation.
        navigationSubject.onNext(PopBackStackAction())
    }
}

/**
 * Lets code using the permissions name get this same class.
 */
typealias SignUpPermissionsViewModel = SignUpNavigationViewModel
