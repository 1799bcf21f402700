/*
 * Backs a profile and privacy-change dialog whose behaviour splits on isGuest: account users see a
 * privacy notice and accept data protection, while guests accept the general terms. Screen state
 * reaches the view through LiveData fields written on the main thread. One-shot outcomes go out
 * through the successEvents and navigationEvents subjects, and failures are posted to errors
 * wrapped in NavigationEvent. The init block reads the current user once for the name. Every
 * subscription is added to one CompositeDisposable, which is cleared in onCleared, so requests
 * still running when the view model ends are dropped.
 */
package io.welsabex.glamour.feature.account.profile.vm

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import de.lanvevio.android.R
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.PublishSubject
import io.welsabex.glamour.AppNavigation
import io.welsabex.glamour.datasource.google.RemoteConfigHelper
import io.welsabex.glamour.feature.settings.ui.AboutViewType
import io.welsabex.glamour.feature.shared.toErrorMessage
import io.welsabex.glamour.feature.shared.resources.ResourcesProvider
import io.welsabex.glamour.interactor.AccountInteractor
import io.welsabex.glamour.interactor.ConfigInteractor
import io.welsabex.glamour.interactor.DeleteUserInteractor
import io.welsabex.glamour.interactor.LogoutInteractor
import io.welsabex.glamour.interactor.UpdateUserInteractor
import io.welsabex.glamour.legacy.navigation.LegacyDirection
import io.welsabex.glamour.legacy.navigation.NavigationTarget
import io.welsabex.glamour.navigation.NavigationEvent
import org.joda.time.LocalDate

class ProfileViewModel2(
    private val resourcesProvider: ResourcesProvider,
    private val firebaseRemoteConfigApi: RemoteConfigHelper,
    private val configInteractor: ConfigInteractor,
    private val getUserInteractor: AccountInteractor,
    private val signOutInteractor: LogoutInteractor,
    private val updateUserInteractor: UpdateUserInteractor,
    private val deleteUserInteractor: DeleteUserInteractor,
    private val isGuest: Boolean,
    private val timeMillis: Long,
) : ViewModel() {

    private val logTag = ProfileViewModel2::class.java.simpleName
    /**
     * Each subscription started here is added to this container, so that onCleared can dispose of
     * them together.
     */
    private val disposables = CompositeDisposable()

    // Control Interfaces
    val email = MutableLiveData<String>()
    /**
     * Starts empty, so the view shows a blank name until the first user arrives, and keeps it
     * blank if the lookup fails.
     */
    val userName = MutableLiveData("")
    /**
     * A PublishSubject only reaches subscribers present at emission time, so an event sent while
     * no view is subscribed is lost.
     */
    val successEvents: PublishSubject<Unit> = PublishSubject.create()
    val loading = MutableLiveData(false)
    val showPrivacy = MutableLiveData(false)
    val okTextRes = MutableLiveData(R.string.all_ok)
    val privacyButtonTextRes = MutableLiveData(R.string.alert_button_privacy)
    val errors = MutableLiveData<NavigationEvent<Throwable>>()

    /**
     * Kept private and exposed only as a plain Observable, so views can observe navigation targets
     * but cannot push them.
     */
    private val navigationSubject = PublishSubject.create<NavigationTarget>()
    val navigationEvents: Observable<NavigationTarget> = navigationSubject

    init {
        // Only account users get the remote-config privacy notice and showPrivacy true; for
        // guests, email stays null and showPrivacy stays false.
        if (!isGuest) {
            email.value = firebaseRemoteConfigApi.getPrivacyNotice()
            showPrivacy.value = true
        }
        privacyButtonTextRes.value = if (isGuest) R.string.alert_button_generalterms else R.string.alert_button_privacy

        // firstOrError takes only the first user emitted, and a null name becomes an empty string;
        // onErrorComplete turns any failure into completion, which leaves userName at its initial
        // value.
        getUserInteractor.userObservable
            .firstOrError()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess { user ->
                userName.value = user.userData.name ?: ""
            }
            .ignoreElement()
            .onErrorComplete()
            .subscribeBy(
                onError = {
                    Log.e(logTag, it.message ?: "")
                },
            )
            .addTo(disposables)
    }

    override fun onCleared() {
        super.onCleared()
        // clear disposes of every pending subscription but keeps the container usable.
        disposables.clear()
    }

    // UI interaction interfaces
    fun getErrorMessage(exception: Throwable): String {
        // The message text is built by toErrorMessage, using the resources provider.
        return exception.toErrorMessage(resourcesProvider)
    }

    fun updateUser() {
        updateUserInteractor.updateUser(
            permissionsGeneralTerms = if (isGuest) true else null, // update guest user
            permissionsDataProtection = if (!isGuest) true else null, // update privacyNotice value of account user
        )
            .doOnSuccess {
                // The acceptance date is stored only after the server update succeeds, and it runs
                // before observeOn on the upstream thread; the date comes from timeMillis in the
                // default time zone, which is fixed when the view model is created.
                when (isGuest) {
                    false -> configInteractor.setPrivacyAcceptedDate(LocalDate(timeMillis))
                    true -> configInteractor.setTermsAcceptedDate(LocalDate(timeMillis))
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                // doOnSubscribe runs on the calling thread, and setting LiveData.value requires
                // the main thread, so updateUser must be called from it.
                loading.value = true
            }
            .subscribeBy(
                onError = {
                    loading.value = false
                    errors.value = NavigationEvent(it)
                    Log.e(logTag, it.message ?: "")
                },
                onSuccess = {
                    loading.value = false
                    successEvents.onNext(Unit)
                },
            )
            .addTo(disposables)
    }

    fun deleteAccount() {
        // For account users, nothing is deleted here; a privacy navigation target is emitted
        // instead.
        if (!isGuest) {
            navigationSubject.onNext(
                LegacyDirection(
                    AppNavigation.showPrivacy(),
                ),
            )
        } else {
            // logout starts only after signOut completes, and a failure in either step goes
            // straight to onError; on success, the account target is emitted before successEvents
            // fires.
            deleteUserInteractor.signOut()
                .andThen(signOutInteractor.logout())
                .ignoreElement()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    loading.value = true
                }
                .subscribeBy(
                    onError = {
                        loading.value = false
                        errors.value = NavigationEvent(it)
                        Log.e(logTag, it.message ?: "")
                    },
                    onComplete = {
                        loading.value = false
                        navigationSubject.onNext(
                            LegacyDirection(
                                AppNavigation.showAccount(),
                            ),
                        )
                        successEvents.onNext(Unit)
                    },
                )
                .addTo(disposables)
        }
    }

    fun showGeneralTerms() {
        // For account users, this call does nothing.
        if (isGuest) {
            navigationSubject.onNext(
                LegacyDirection(
                    AppNavigation.showCommentsTerms(AboutViewType.GENERAL_TERMS),
                ),
            )
        }
    }
}

/**
 * Lets the dialog code refer to this same class under a dialog-specific name.
 */
typealias PrivacyChangedDialogViewModel = ProfileViewModel2
