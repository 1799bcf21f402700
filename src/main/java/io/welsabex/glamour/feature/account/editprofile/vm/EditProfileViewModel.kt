/*
 * Backs the edit-profile screen by exposing the data provider's LiveData fields, formatted display
 * text and per-field validation results. Navigation arrives as one Rx stream that merges targets
 * pushed by navigateToConfirmation with a single pop-back action triggered by the provider's
 * update stream. The sign-in and update streams are merged into currentUser, and only the update
 * stream gets the error intro text. Bundle state handling is passed through to the provider.
 */
package io.welsabex.glamour.feature.account.editprofile.vm

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataReactiveStreams
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import de.lanvevio.android.R
import io.reactivex.BackpressureStrategy
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.PublishSubject
import io.welsabex.glamour.analytics.GlamourAnalyticsTracker
import io.welsabex.glamour.extensions.ValidationResult
import io.welsabex.glamour.extensions.Validators
import io.welsabex.glamour.extensions.isAdult
import io.welsabex.glamour.extensions.validateMessage
import io.welsabex.glamour.feature.account.editprofile.dataprovider.EditProfileDataProvider
import io.welsabex.glamour.feature.account.editprofile.ui.EditProfileFragmentDirections
import io.welsabex.glamour.feature.shared.IntroTransformers
import io.welsabex.glamour.feature.shared.TextState
import io.welsabex.glamour.feature.shared.directions.TrackedDirection
import io.welsabex.glamour.feature.shared.resources.ResourcesProvider
import io.welsabex.glamour.legacy.navigation.NavigationTarget
import io.welsabex.glamour.legacy.navigation.PopBackStackAction
import io.welsabex.glamour.navigation.NavigationEvent
import io.welsabex.glamour.repository.settings.AppLocale
import java.text.SimpleDateFormat
import java.util.Date

class EditProfileViewModel(
    private val resourcesProvider: ResourcesProvider,
    private val appTracker: GlamourAnalyticsTracker,
    private val dataProvider: EditProfileDataProvider
) : ViewModel() {

    private val navigationSubject = PublishSubject.create<NavigationTarget>()

    // Pops the back stack once the first successful update result arrives.
    val navigationActions: Observable<NavigationTarget> = navigationSubject
        .mergeWith(dataProvider.observeUpdate()
            .filter { it.data != null }
            .take(1)
            .map { PopBackStackAction() })
        .observeOn(AndroidSchedulers.mainThread())

    /**
     * Starts as false. setLoading writes through the LiveData value setter, so it must run on the
     * main thread.
     */
    private val _loading = MutableLiveData(false)
    val loading: LiveData<Boolean> get() = _loading

    /**
     * The close and invalid-birthday events are wrapped in NavigationEvent and sent with
     * postValue, so they may be raised from any thread.
     */
    private val _closeEvents = MutableLiveData<NavigationEvent<Unit>>()
    val closeEvents: LiveData<NavigationEvent<Unit>> get() = _closeEvents

    private val _invalidBirthdayEvents = MutableLiveData<NavigationEvent<Unit>>()
    val invalidBirthdayEvents: LiveData<NavigationEvent<Unit>> get() = _invalidBirthdayEvents

    private val _dialogEvents = MutableLiveData<NavigationEvent<Unit>>()
    private val dialogEventsLive: LiveData<NavigationEvent<Unit>> get() = _dialogEvents

    private val datePickerTrigger = PublishSubject.create<Unit>()
    /**
     * Reads birthDate each time requestDatePicker fires. A null or 0 birthday opens the picker at
     * the current time, while a stored 5000 is emitted unchanged.
     */
    val datePickerValues: Observable<Long> = datePickerTrigger.map {
        val value = dataProvider.birthDate.value ?: 0L
        if (value == 0L) {
            Date().time
        } else {
            value
        }
    }

    /**
     * Null stays null and 0 also maps to null, so an unset birthday shows no text. Any other value
     * is formatted in the medium date style of the default locale.
     */
    val birthdayText: LiveData<String?> = dataProvider.birthDate.map { birthday ->
        birthday?.let {
            if (birthday != 0L) SimpleDateFormat.getDateInstance(SimpleDateFormat.MEDIUM).format(birthday) else null
        }
    }

    /**
     * A null locale or a nameRes of 0 or below yields an empty string rather than a resource
     * lookup.
     */
    val localeName = dataProvider.settings.map {
        val nameRes = it?.nameRes
        if (nameRes != null && nameRes > 0) {
            resourcesProvider.getString(nameRes)
        } else {
            ""
        }
    }
    val nickname = dataProvider.website
    val name = dataProvider.email
    val email = dataProvider.displayName
    val spamMailAccepted = dataProvider.isEditable
    val newsletterAccepted = dataProvider.isLoading
    val zipCode = dataProvider.phone
    val city = dataProvider.location
    val street = dataProvider.bio

    /**
     * LATEST backpressure keeps only the newest state when the LiveData observer falls behind.
     */
    val currentUser: LiveData<TextState> = LiveDataReactiveStreams.fromPublisher(
        dataProvider.observeSignIn()
            .compose(IntroTransformers.createTransformer())
            .mergeWith(dataProvider.observeUpdate().compose(
                IntroTransformers.createTransformer(
                    resourcesProvider.getString(
                        R.string.edit_profile_error_intro
                    )
                )
            ))
            .toFlowable(BackpressureStrategy.LATEST)
    )

    val nicknameValidation: LiveData<ValidationResult> = nickname.validateMessage(
        resourcesProvider.getString(R.string.all_error_invalid_nickname_format),
        validator = Validators.alphanumericValidator
    )

    val nameValidation: LiveData<ValidationResult> = name.validateMessage(
        resourcesProvider.getString(R.string.all_error_invalid_name_format),
        validator = Validators.nameValidator
    )

    /**
     * Recomputed only when spamMailAccepted changes, reading email's value at that moment. With an
     * invalid email, true gives the spam-mail-empty message and false or null gives the
     * mail-format message. distinctUntilChanged drops results that compare equal.
     */
    val spamMailValidation: LiveData<ValidationResult> =
        spamMailAccepted.map {
            if (!Validators.validate(email.value, true, Validators.emailValidator)) {
                ValidationResult(
                    false, resourcesProvider.getString(
                        if (it == true) {
                            R.string.edit_profile_error_spam_mail_empty
                        } else {
                            R.string.all_error_invalid_mail_format
                        }
                    )
                )
            } else {
                ValidationResult(true, null)
            }
        }.distinctUntilChanged()

    /**
     * dataProvider.hasChanges() is evaluated once, when the view model is built, so the zip,
     * street and city validations keep that initial choice.
     */
    val zipValidation: LiveData<ValidationResult> = zipCode.validateMessage(
        resourcesProvider.getString(R.string.all_error_invalid_zip_format),
        validate = dataProvider.hasChanges(),
        validator = Validators.minLengthValidator
    )
    val streetValidation: LiveData<ValidationResult> = street.validateMessage(
        resourcesProvider.getString(R.string.all_error_invalid_street_format),
        validate = dataProvider.hasChanges(),
        validator = Validators.notEmptyValidator
    )
    val cityValidation: LiveData<ValidationResult> = city.validateMessage(
        resourcesProvider.getString(R.string.all_error_invalid_city_format),
        validate = dataProvider.hasChanges(),
        validator = Validators.notEmptyValidator
    )

    /**
     * Runs when the view model is destroyed, letting the provider reload its data.
     */
    override fun onCleared() {
        super.onCleared()
        dataProvider.reload()
    }

    fun refresh() {
        dataProvider.clearError()
    }

    fun restoreState(state: Bundle) {
        dataProvider.restoreState(state)
    }

    fun reload() {
        dataProvider.save()
    }

    fun saveState(outState: Bundle) {
        dataProvider.saveState(outState)
    }

    /**
     * Both setters use setValue, so they must be called on the main thread.
     */
    fun setBirthday(birthday: Long) {
        dataProvider.birthDate.setValue(birthday)
    }

    fun setLocale(locale: AppLocale) {
        dataProvider.settings.setValue(locale)
    }


    fun requestDatePicker() {
        datePickerTrigger.onNext(Unit)
    }

    /**
     * A null flag counts as false. The lambda that records the tap travels with the direction
     * inside TrackedDirection.
     */
    fun navigateToConfirmation() {
        navigationSubject.onNext(
            TrackedDirection(
                EditProfileFragmentDirections.actionShowPermissionDetails(
                    spamMailAccepted.value == true, newsletterAccepted.value == true
                )
            ) {
                appTracker.trackTappedEditProfile()
            }
        )
    }

    fun setLoading(value: Boolean) {
        _loading.value = value
    }

    fun requestClose() {
        _closeEvents.postValue(NavigationEvent(Unit))
    }

    /**
     * Address errors block submission only when the provider reports changes, and a validation
     * with no value yet counts as invalid. Every path returns false, and an underage birthday is
     * reported through invalidBirthdayEvents.
     */
    fun submit(): Boolean {
        if (dataProvider.hasChanges() &&
            (zipValidation.value?.isValid != true || streetValidation.value?.isValid != true || cityValidation.value?.isValid != true)
        ) {
            return false
        }
        // A null birthDate skips the age check and falls through to clearing the provider's error.
        val birthday = dataProvider.birthDate.value?.let { Date(it) }
        if (birthday != null && !birthday.isAdult()) {
            _invalidBirthdayEvents.postValue(NavigationEvent(Unit))
            return false
        } else {
            dataProvider.clearError()
        }
        return false
    }
}
