/*
 * Adapts the account, settings, config, share and onboarding interactors to the MainDataProvider
 * interface, turning their Rx streams and LiveData into the values the main screen observes. One
 * refresh trigger drives one config LiveData, and four derived values read it: the
 * fallback-payment flag, the failure flag, the minimum-version check and the shopping-week flag.
 * Avatar paths pushed in by setTitle and onResume go through a replayed Rx pipeline that loads or
 * clears the avatar and writes each result back into the signed-in user. Two config fetches decide
 * whether a newer privacy-policy or terms date should be shown. The init block calls onStart once
 * all fields exist, so the first config load, the settings reset and the auth refresh happen at
 * construction.
 */
package io.welsabex.glamour.feature.main.dataprovider

import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.toOptional
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.subjects.PublishSubject
import io.welsabex.glamour.extensions.mapNotNull
import io.welsabex.glamour.feature.shared.Result as Resource
import io.welsabex.glamour.feature.shared.convertToLiveDataWithResource
import io.welsabex.glamour.interactor.AccountInteractor
import io.welsabex.glamour.interactor.ConfigInteractor
import io.welsabex.glamour.interactor.OnBoardingInteractor
import io.welsabex.glamour.interactor.SettingsInteractor
import io.welsabex.glamour.interactor.ShareInteractor
import io.welsabex.glamour.interactor.UiEvent
import io.welsabex.glamour.interactor.UserSyncInteractor
import io.welsabex.glamour.legacy.core.rx.ErrorResourceTransformers
import io.welsabex.glamour.navigation.NavigationEvent
import io.welsabex.glamour.repository.auth.AuthUser
import io.welsabex.glamour.repository.glamour.ComparableVersion
import org.joda.time.LocalDate

class MainDataProviderImpl constructor(
    getUserInteractor: AccountInteractor,
    settingsInteractor: SettingsInteractor,
    updateAvatarInteractor: UserSyncInteractor,
    shareInteractor: ShareInteractor,
    onBoardingMessageInteractor: OnBoardingInteractor,
    configInteractor: ConfigInteractor
) : MainDataProvider {

   private val userInteractor = getUserInteractor
   private val settingsInteractor = settingsInteractor
    private val updateAvatarInteractor = updateAvatarInteractor
    private val shareInteractor = shareInteractor
    private val onBoardingMessageInteractor = onBoardingMessageInteractor

    private val configInteractor = configInteractor
    /**
     * Each value set here, including a repeated Unit from onStart, makes the switchMap below call
     * configLiveData() again; if that returns a different LiveData, it is observed in place of the
     * old one.
     */
    private val refreshTrigger = MutableLiveData<Unit>()

    private val refreshResult = refreshTrigger.switchMap {
        configInteractor.configLiveData()
    }

    /**
     * A missing config or a missing flag reads as false, and distinctUntilChanged passes on only
     * changes, so a reload with the same flag does not notify isVisible observers again.
     */
    private val enabledFlag = refreshResult
        .map { configResult -> configResult.data?.shouldUseFallbackPayment ?: false }
        .distinctUntilChanged()

    private val disposables = CompositeDisposable()
    /**
     * Each path emitted here restarts the avatar pipeline, and switchMap drops any load still
     * running for the previous path.
     */
    private val avatarPathSubject = PublishSubject.create<String>()
    /**
     * true repeats the load for the current path; false emits an empty success with no remote
     * call.
     */
    private val retrySubject = PublishSubject.create<Boolean>()
    /**
     * startWith(true) makes every new path load at once, without waiting for a retry. For each
     * load the stream emits Loading(path), then the remote result passed through the error
     * transformer: a non-empty path fetches its download URL, while an empty path syncs the user
     * and then yields an empty string. replay(1).autoConnect(0) connects at construction, keeps
     * the last value for late subscribers of getMessages and stores the connection in disposables.
     */
    private val avatarUriStream: Observable<Resource<String>> = avatarPathSubject.switchMap { path ->
        retrySubject.startWith(true)
            .flatMap { retry ->
                if (!retry) {
                    Observable.just<Resource<String>>(Resource.Success(""))
                } else {
                    val loading = Observable.just(Resource.Loading(path))
                    // An empty path removes the avatar
                    val remote = if (path.isEmpty())
                        updateAvatarInteractor.syncUser().andThen(Single.just("")) else
                        updateAvatarInteractor.getDownloadUrl(path)
                    Observable.concat<Resource<String>>(
                        loading,
                        remote.toObservable().compose(ErrorResourceTransformers.observableTransformer())
                    )
                }
            }
    }
        .doOnNext { resource ->
            val account = userInteractor.userState.value as AuthUser?
            val userData = account?.userData
            // Only an account with both auth and user data is updated; otherwise the resource
            // passes on unchanged. Every emitted resource, loading ones included, copies its data
            // into the avatar.
            if (account != null && account.userAuth != null && userData != null) {
                val newUserData = userData.copy(avatar = resource.data)
                if (newUserData != null)
                    userInteractor.setUser(
                        AuthUser(
                            userAuth = account.userAuth,
                            userData = newUserData, purchasedIapIds = account.purchasedIapIds
                        )
                    )
            }
        }
        .replay(1)
        .autoConnect(0) {
            disposables += it
        }

    /**
     * Starts an avatar load for this path.
     */
    override fun setTitle(path: String) {
        avatarPathSubject.onNext(path)
    }

    private val navigationIntents = shareInteractor.shareIntents

    /**
     * mapNotNull keeps only emissions that carry data, so resources without data never reach
     * observers as events.
     */
    private val navigationEvents: LiveData<NavigationEvent<UiEvent>> =
        onBoardingMessageInteractor.getOnBoardingMessage().convertToLiveDataWithResource()
            .mapNotNull() { it.data }

    // The interface is Java, so its getters are implemented as functions over these values.
    override fun getDateEvents() = dateEventsData
    /**
     * Fetches the config with true passed to fetchConfig and yields the privacy-policy date only
     * when it should be shown, else None. If no accepted date is stored yet, today is saved and
     * nothing is shown. Example: accepted date D and a policy valid as of D+5 give the date from
     * D+5 on; a policy valid as of D is never shown.
     */
    private val dateEventsData =
        configInteractor.fetchConfig(true).map { config ->
            val lastPresentedBirthday = configInteractor.getPrivacyAcceptedDate()
            val privacyPolicyValidAsOf = config.termChangesValidAsOf
            if (privacyPolicyValidAsOf == null) {
                None
            } else {
                if (lastPresentedBirthday == null) {
                    configInteractor.setPrivacyAcceptedDate(LocalDate.now())
                    None
                } else {
                    val today = LocalDate.now()
                    // Privacy policy date must be after lastPresentedBirthday and not after today
                    when {
                        privacyPolicyValidAsOf > lastPresentedBirthday && privacyPolicyValidAsOf <= today ->
                            privacyPolicyValidAsOf.toOptional()
                        else -> None
                    }
                }
            }
        }.convertToLiveDataWithResource()

    override fun onResume() {
        // Re-emits the empty path, which cancels any running avatar load and starts a sync that
        // yields an empty avatar.
        avatarPathSubject.onNext("")
    }

    /**
     * Turns location, marketing and notifications off; it runs on every onStart, including the one
     * from init.
     */
    private fun resetSettings() {
        settingsInteractor.setLocationEnabled(false)
        settingsInteractor.setMarketingEnabled(false)
        settingsInteractor.setNotificationsEnabled(false)
    }

    override fun setLoading(loading: Boolean) {
        settingsInteractor.setNotificationsEnabled(loading)
    }

    /**
     * True when the latest config load failed. Loading and success both give false, which is passed
     * on once, so the start (deep link, push type) runs once.
     */
    private val isLoading = refreshResult.switchMap {result->
        liveData { emit(result is Resource.Failure)}
    }.distinctUntilChanged()
    override fun isLoggedIn() = isLoading

    /**
     * Results without data emit nothing. A minimumAndroidVersion that compares above the fixed
     * version string gives true, and a missing minimum gives false.
     */
    private val updateRequired = refreshResult.mapNotNull { result ->
            result.data }.map { config ->
                config.minimumAndroidVersion?.let {
                    ComparableVersion(it) > ComparableVersion("9.1.1")
                } ?: false
            }

    override fun isRefreshing(): LiveData<Boolean>
        = updateRequired

    /**
     * Wraps each result in a new one-value liveData, so a result without data emits false rather
     * than nothing, and repeated values are passed on again.
     */
    private val isFeatureEnabled = refreshResult.switchMap {result->
        val shoppingEnabled = result.data?.isShoppingWeek ?: false
        liveData { emit(shoppingEnabled)}
    }
    override fun isOnline() = isFeatureEnabled

    override fun getNavigationEvents(): LiveData<NavigationEvent<UiEvent>> = navigationEvents

    /**
     * Asks the avatar pipeline to repeat the load for the current path; before any path is set,
     * the subject has no subscriber and the value is dropped.
     */
    override fun onBack() {
        retrySubject.onNext(true)
    }

    override fun getMessages(): Observable<Resource<String>>
        = avatarUriStream

    /**
     * Setting the trigger reloads config for anything observing the derived values; the settings
     * reset and the auth refresh follow on every call.
     */
    override fun onStart() {
        refreshTrigger.value = Unit
        resetSettings()
        userInteractor.refreshAuth()
    }

    override fun onStop() {
        // Same as onBack: repeats the current avatar load.
        retrySubject.onNext(true)
    }

    override fun isVisible(): LiveData<Boolean>
        = enabledFlag

    override fun setVisible(visible: Boolean) {
        settingsInteractor.setMarketingEnabled(visible)
    }

    override fun getIntentEvents(): LiveData<NavigationEvent<Intent>>
        = navigationIntents

    override fun openUrl(id: String) {
        settingsInteractor.addSelectedId(id)
    }

    override fun getDateEventsLive() = dateEventsLiveData
    /**
     * Takes only the first user state. For an anonymous user the Maybe is empty, and RxJava 2
     * flatMapSingle then signals NoSuchElementException instead of fetching config. For a
     * signed-in user it decides whether the terms date should be shown.
     */
    private val dateEventsLiveData: LiveData<Resource<Optional<LocalDate>>> = userInteractor.userObservable
        .firstOrError()
        .filter { !it.userAuth.isAnonymous }
        .flatMapSingle { configInteractor.fetchConfig(true) }.map { config ->
            val generalTermsAcceptedAt = configInteractor.getTermsAcceptedDate()
            val termsAndConditionsValidAsOf = config.generalTermsValidAsOf
            val today = LocalDate.now()
            when {
                termsAndConditionsValidAsOf != null -> {
                    when {
                        // With no stored acceptance, terms already valid are shown at once. Terms
                        // valid only from a later day store today as accepted and show nothing.
                        // For example, terms valid from tomorrow store today, so tomorrow's check
                        // shows them because tomorrow is after today.
                        generalTermsAcceptedAt == null && termsAndConditionsValidAsOf <= today ->
                            termsAndConditionsValidAsOf.toOptional()
                        generalTermsAcceptedAt == null -> {
                            configInteractor.setTermsAcceptedDate(LocalDate.now())
                            None
                        }
                        // Are Terms valid after accepted on && valid as of date cannot be in future
                        termsAndConditionsValidAsOf > generalTermsAcceptedAt && termsAndConditionsValidAsOf <= today ->
                            termsAndConditionsValidAsOf.toOptional()
                        else -> None
                    }
                }
                else -> None
            }
        }.convertToLiveDataWithResource()

    // Initial load once all streams are set up
    init {
        // Must stay after every property initializer: Kotlin runs initializers and init blocks in
        // source order, so an earlier onStart would reach fields that are not yet set.
        onStart()
    }
}
