/*
 * Exposes profile-screen state and one-shot navigation events as LiveData for a screen to observe.
 * Most display values are mapped from the auth-state LiveData of the settings provider. The locale
 * and avatar values come from Rx streams that are turned into LiveData with the latest-item
 * backpressure strategy. Click and menu handlers wrap a direction in a NavigationEvent and post it
 * to navigation, many attaching an analytics callback through TrackedDirection. Settings and
 * config flags are written straight through to the providers and interactors, and the settings
 * provider is cleared when the ViewModel is cleared.
 */
package io.welsabex.glamour.feature.account.profile.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import androidx.lifecycle.toLiveData
import de.lanvevio.android.R
import io.reactivex.BackpressureStrategy
import io.welsabex.glamour.AppNavigation
import io.welsabex.glamour.analytics.GlamourAnalyticsTracker
import io.welsabex.glamour.extensions.combineWithPair
import io.welsabex.glamour.feature.account.profile.dataprovider.ProfileSettingsDataProvider
import io.welsabex.glamour.feature.main.dataprovider.MainDataProvider
import io.welsabex.glamour.feature.shared.Result
import io.welsabex.glamour.feature.shared.directions.TrackedDirection
import io.welsabex.glamour.feature.shared.resources.StringResources
import io.welsabex.glamour.interactor.ConfigInteractor
import io.welsabex.glamour.legacy.core.ResourceStatus
import io.welsabex.glamour.legacy.core.rx.toResourceStatus
import io.welsabex.glamour.legacy.navigation.LegacyDirection
import io.welsabex.glamour.legacy.navigation.NavigationTarget
import io.welsabex.glamour.navigation.NavigationEvent
import io.welsabex.glamour.repository.auth.AuthUser
import io.welsabex.glamour.repository.settings.AppLocale

class ProfileViewModel3(
	private val dataProvider: ProfileSettingsDataProvider,
	private val getConfigInteractor: ConfigInteractor,
	private val mainDataProvider: MainDataProvider,
	private val appTracker: GlamourAnalyticsTracker,
	private val configInteractor: ConfigInteractor
) : ViewModel() {

	/**
	 * Shared source for the nickname, hint, country and edit-profile checks; its value stays null
	 * until it first emits.
	 */
	private val authState: LiveData<AuthUser> = dataProvider.authState

	/**
	 * Backing stream for navigation; handlers write it through value, so they must run on the main
	 * thread.
	 */
	private val mutableNavigation = MutableLiveData<NavigationEvent<NavigationTarget>>()
	val navigation: LiveData<NavigationEvent<NavigationTarget>> = mutableNavigation

	private val mutableBoolEvents = MutableLiveData<NavigationEvent<Boolean>>()
	val boolEvents: MutableLiveData<NavigationEvent<Boolean>> = mutableBoolEvents

	private val mutableUnitEvents = MutableLiveData<NavigationEvent<Unit>>()
	val unitEvents: LiveData<NavigationEvent<Unit>> = mutableUnitEvents.distinctUntilChanged()

	private val mutableSettingsVisibility = MutableLiveData(false)
	val settingsVisibility: LiveData<Boolean> = mutableSettingsVisibility

	/**
	 * In either branch the list holds the single country message, so anonymous and signed-in users
	 * get the same item.
	 */
	val profileItems: LiveData<List<ProfileEvent>> = dataProvider.authState
		.map { authObj ->

			if (authObj.userAuth.isAnonymous) {

				listOf(ProfileEvent.MessageEvent(R.string.profile_country))
			} else {

				val moreItems = mutableListOf<ProfileEvent>()
				moreItems += ProfileEvent.MessageEvent(R.string.profile_country)

				moreItems
			}
		}

	/**
	 * True for anonymous users; hasCountry is its negation.
	 */
	val hasNoCountry = authState
		.map { it.userAuth.isAnonymous }

	val hasCountry = hasNoCountry
		.map { !it }

	val nickname: LiveData<String> = authState.map { it.userData.nickname ?: "" }

	/**
	 * Anonymous users get the empty-nickname resource instead of a raw string, while a signed-in
	 * user with a null nickname gets an empty real string.
	 */
	val nicknameDisplay: LiveData<StringResources> = authState.map {
		if (it.userAuth.isAnonymous)
			StringResources.Profile.EmptyNickname
		else StringResources.RealString(it.userData.nickname ?: "")
	}

	val profileHint: LiveData<String> = authState.map { it.userAuth.id }

	/**
	 * Maps each settings emission to its locale name resource; LATEST keeps only the newest value
	 * if the observer falls behind.
	 */
	val selectedLocale: LiveData<Int> =
		dataProvider
			.observeSettings()
			.map { it.nameRes }
			.toFlowable(BackpressureStrategy.LATEST)
			.let { flowable ->
				flowable.toLiveData()
			}

	/**
	 * Emits the fixed version text once, when first observed.
	 */
	val appVersion: LiveData<String> = liveData { emit("v9.1.1") }

	/**
	 * The seed is a Success, so the first combined value uses the stored avatar rather than
	 * message data.
	 */
	val avatarName: LiveData<String> = mainDataProvider
		.messages
		.startWith(Result.Success(""))
		.toFlowable(BackpressureStrategy.LATEST)
		.let {
			it.toLiveData()
		}
		.combineWithPair(dataProvider.authState)
		.map { (res, auth) ->
			if (res !is Result.Success<*>) {
				res.data.takeUnless { it.isNullOrEmpty() }
					?: auth.userData.avatar
			} else {
				auth.userData.avatar
			}.orEmpty()
		}
		.distinctUntilChanged()

	/**
	 * Converts each messages result to a ResourceStatus with no seed, so it holds nothing until
	 * messages emits.
	 */
	val avatarUrl: LiveData<ResourceStatus> = mainDataProvider.messages
		.map { it.toResourceStatus() }
		.toFlowable(BackpressureStrategy.LATEST)
		.let {
			it.toLiveData()
		}

	private val featureEnabled = configInteractor.getDebugTracking()

	/**
	 * Clears the provider's settings when the ViewModel scope ends.
	 */
	override fun onCleared() {
		super.onCleared()
		dataProvider.clearSettings()
	}

	fun onBack() = mainDataProvider.onBack()

	fun goToSearch() = mainDataProvider.onResume()


	fun emitUnitEvent() {
		mutableUnitEvents.value = NavigationEvent(Unit)

	}

	fun updateSaveEnabled() {
		// Reads the cached avatarName value. A mapped LiveData only updates while it is observed,
		// so with no observer this posts false.
		mutableBoolEvents.value = NavigationEvent(!avatarName.value.isNullOrEmpty())
	}

	fun showEditMailDialog() {
		mutableNavigation.value = NavigationEvent(
			LegacyDirection(AppNavigation.showVerifyMail(VerifyMailDialogFlowType.EditMail))
		)
	}

	fun navigateWithTracking() {
		// Skips navigation entirely while no auth state has arrived.
		authState.value?.let {
			mutableNavigation.value = NavigationEvent(
				TrackedDirection(
					AppNavigation.showEditProfile(),
					track = { appTracker.trackTappedEditProfile() }
				)
			)
		}

	}

	fun onItemClicked(item: ProfileEvent) {
		when (item) {
			is ProfileEvent.NavigationEvent -> {
				// Only NavigationEvent items with a non-null target navigate; message items are
				// ignored.
				item.target?.let { mutableNavigation.value = NavigationEvent(it) }
			}
			else -> {
				//do nothing
			}
		}
	}

	fun navigateToPersonalDetails() {
		mutableNavigation.value = NavigationEvent(
			TrackedDirection(
				AppNavigation.showPersonalDetails(),
				track = { appTracker.trackTappedRegisterFromProfile() }
			)
		)
	}

	/**
	 * Returns true only for logout, so the caller knows the item was consumed; other ids are
	 * reported as unhandled.
	 */
	fun onMenuItemSelected(itemId: Int): Boolean {
		return when (itemId) {
			R.id.action_logout -> {
				mutableNavigation.value = NavigationEvent(
					TrackedDirection(
						AppNavigation.showSignOut(),
						track = { appTracker.trackLogout() }
					)
				)
				true
			}
			else -> false
		}
	}

	/**
	 * Opens purchases and records an open-purchases event.
	 */
	fun navigateToHelp() {
		mutableNavigation.value = NavigationEvent(
			TrackedDirection(
				AppNavigation.showPurchases(),
				track = { appTracker.trackOpenPurchases() }
			)
		)
	}

	fun navigateToLegal() {
		mutableNavigation.value = NavigationEvent(LegacyDirection(AppNavigation.showLegal()))
	}

	fun navigateToAbout() {
		mutableNavigation.value = NavigationEvent(
			TrackedDirection(
				AppNavigation.showHelp(),
				track = { appTracker.trackOpenFaq() }
			)
		)

	}

	/**
	 * Opens the about screen with about tracking.
	 */
	fun navigateToPayments() {
		mutableNavigation.value = NavigationEvent(
			TrackedDirection(
				AppNavigation.showAbout(),
				track = { appTracker.trackOpenAbout() }
			)
		)
	}

	fun refreshMainData() {
		mainDataProvider.onStop()
	}

	/**
	 * Persistence is delegated to the settings provider.
	 */
	fun saveLocale(locale: AppLocale) = dataProvider.saveSettings(locale)

	var pendingState: Boolean = false

	/**
	 * setConfigFlag writes debug tracking through configInteractor, while setToggleFlag writes
	 * location consent through getConfigInteractor.
	 */
	fun setConfigFlag(value: Boolean) {
		configInteractor.setDebugTracking(value)
	}

	fun setToggleFlag(value: Boolean) {
		getConfigInteractor.setLocationConsent(value)
	}

	fun toggleSettingsVisibility() {
		// A missing value counts as hidden, so starting from false the first call shows settings.
		val visible = mutableSettingsVisibility.value ?: false
		mutableSettingsVisibility.value = !visible
	}

}
