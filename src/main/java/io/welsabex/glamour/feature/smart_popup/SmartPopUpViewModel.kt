/*
 * Holds the state of a two-step sign-up popup: step 0 collects name and email, the later step
 * birthday and city, with each input validated into a LiveData result. Two mediators combine these
 * results per step, and a permanently observed chain recalculates the action button's label and
 * enabled state when validity changes or setStep moves between steps. submit either advances the
 * step or sends the sign-up request, reporting the outcome through one-shot events, while terms
 * navigation and date-picker requests go through Rx subjects.
 */
package io.welsabex.glamour.feature.smart_popup

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import de.lanvevio.android.R
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import io.welsabex.glamour.AppNavigation
import io.welsabex.glamour.analytics.GlamourAnalyticsTracker
import io.welsabex.glamour.extensions.ValidationResult
import io.welsabex.glamour.extensions.Validators
import io.welsabex.glamour.extensions.validateMessage
import io.welsabex.glamour.extensions.validateResId
import io.welsabex.glamour.feature.shared.directions.TrackedDirection
import io.welsabex.glamour.feature.shared.resources.ResourcesProvider
import io.welsabex.glamour.interactor.SignUpInteractor
import io.welsabex.glamour.legacy.navigation.NavigationTarget
import io.welsabex.glamour.navigation.NavigationEvent
import java.text.DateFormat
import java.util.Date

class SmartPopUpViewModel(
    resources: ResourcesProvider,
    private val smartPopupInteractor: SignUpInteractor,
    private val appTracker: GlamourAnalyticsTracker
) : ViewModel() {

    /**
     * Current step index; 0 is the first page, and updateButtons and submit treat every other
     * value as the final page.
     */
    private var step = 0

    val stepEvents = MutableLiveData<NavigationEvent<Int>>()

    val firstStep = MutableLiveData(true)

    private val disposables: CompositeDisposable = CompositeDisposable()

    val mailInput: MutableLiveData<String> = MutableLiveData()
    val mailError: LiveData<ValidationResult> = mailInput.validateMessage(
        message = resources.getString(R.string.all_error_invalid_mail_format),
        validator = Validators.emailValidator
    )

    val errorEvents = MutableLiveData<NavigationEvent<String>>()

    val nameInput = MutableLiveData("")
    val nameError: LiveData<ValidationResult> = nameInput.validateResId(
        messageRes = R.string.all_error_invalid_name_format,
        validator = Validators.nameValidator
    )

    /**
     * Holds the selected birthday as epoch milliseconds in string form; birthdayText parses it
     * back with toLong and formats it in the default locale's medium date style.
     */
    val birthdayInput = MutableLiveData<String>()
    val birthdayText: LiveData<String> = birthdayInput.map {
        DateFormat.getDateInstance(DateFormat.MEDIUM).format(it.toLong())
    }
    val birthdayError: LiveData<ValidationResult> = birthdayInput.validateResId(
        messageRes = R.string.all_error_invalid_bday_format,
        validator = Validators.notEmptyValidator
    )

    val cityInput = MutableLiveData("")
    val cityError: LiveData<ValidationResult> = cityInput.validateResId(
        messageRes = R.string.all_error_invalid_city_format,
        validator = Validators.notEmptyValidator
    )

    val addressInput = MutableLiveData("")

    /**
     * Validity of the first page (name and email) and of the second page (birthday and city); each
     * stays null until its sources have emitted.
     */
    private val nextValid = MediatorLiveData<Boolean>()
    private val submitValid = MediatorLiveData<Boolean>()

    val buttonEnabled = MutableLiveData(false)

    val closeEvents = MutableLiveData<NavigationEvent<Unit>>()

    private val navigationSubject = PublishSubject.create<NavigationTarget>()
    val navigationTargets: Observable<NavigationTarget> = navigationSubject

    val finishEvents = MutableLiveData<NavigationEvent<Unit>>()

    val buttonText = MutableLiveData(R.string.next)

    val loading = MutableLiveData(false)

    fun setStep(step: Int) {
        this.step = step
        firstStep.value = step == 0
        updateButtons()
    }

    private val datePickerSubject = PublishSubject.create<Unit>()

    // Opens the picker at the chosen birthday, or at today when none is set
    val datePickerEvents: Observable<Long> = datePickerSubject.map {
        val value = birthdayInput.value
        if (value != null && value.toLong() != 0L) {
            value.toLong()
        } else {
            Date().time
        }
    }

    private val buttonUpdater = Observer<Boolean> { updateButtons() }

    private val buttonTrigger: LiveData<Boolean>

    init {
        // A missing validation result counts as invalid, so with a valid name but no email typed
        // yet, nextValid is false.
        nextValid.addSource(nameError) {
            nextValid.value = nameError.value?.isValid == true && mailError.value?.isValid == true
        }
        nextValid.addSource(mailError) {
            nextValid.value = nameError.value?.isValid == true && mailError.value?.isValid == true
        }

        submitValid.addSource(birthdayError) {
            submitValid.value = birthdayError.value?.isValid == true && cityError.value?.isValid == true
        }
        submitValid.addSource(cityError) {
            submitValid.value = birthdayError.value?.isValid == true && cityError.value?.isValid == true
        }

        // Emits only once both mediators hold a value, and re-subscribes to submitValid each time
        // nextValid changes.
        buttonTrigger = nextValid.switchMap { next ->
            submitValid.map { submit ->
                next && submit
            }
        }
        // Observing forever keeps this chain active, which in turn activates both mediators and
        // their validator sources; the emitted value is ignored, because updateButtons rereads the
        // mediators itself.
        buttonTrigger.observeForever(buttonUpdater)
    }

    private fun updateButtons() {
        buttonText.value = if (step == 0) R.string.next else R.string.submit
        // Picks the mediator for the current step, so at step 1 a valid first page with an empty
        // city still leaves the button disabled; a null validity also disables it.
        buttonEnabled.value = (if (step == 0) nextValid.value else submitValid.value) ?: false
        firstStep.value = step == 0
    }

    override fun onCleared() {
        disposables.clear()
        buttonTrigger.removeObserver(buttonUpdater)
        submitValid.removeObserver(buttonUpdater)
        super.onCleared()
    }

    fun finishFlow() {
        finishEvents.value = NavigationEvent(Unit)
    }

    fun submit() {
        closeEvents.value = NavigationEvent(Unit)
        // On the first page this only requests step 1; on the later page every required input must
        // be set, or the !! reads throw.
        if (step == 0) {
            stepEvents.value = NavigationEvent(1)
        } else {
            // The request runs on the IO scheduler and its result is handled on the main thread,
            // where LiveData values can be set directly; loading turns on at subscription, and the
            // subscription is cleared in onCleared.
            smartPopupInteractor.signUp(
                firstName = nameInput.value!!,
                lastName = nameInput.value!!,
                birthDay = birthdayInput.value!!.toLong(),
                city = cityInput.value!!,
                postCode = addressInput.value,
                email = mailInput.value!!
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { loading.value = true }
                .subscribeBy(
                    onError = {
                        loading.value = false
                        Log.e(SmartPopUpViewModel::class.java.simpleName, it.message ?: "")
                    },
                    onSuccess = {
                        if (it.code == 200) {
                            // Response code 200 counts as success and ends the flow; any other
                            // code shows the German error text, or an empty string when it is
                            // null.
                            appTracker.trackParticipationLotterySuccessful()
                            finishFlow()
                        } else {
                            loading.value = false
                            errorEvents.value = NavigationEvent(it.error_de ?: "")
                        }
                    }
                )
                .addTo(disposables)
        }
    }

    /**
     * Emits the terms destination, with an empty tracking callback, to subscribers of
     * navigationTargets.
     */
    fun openTermsDirection() {
        navigationSubject.onNext(
            TrackedDirection(
                navDirections = AppNavigation.termsDirection(),
                track = {}
            )
        )
    }

    fun onBirthdaySelected(value: Long?) {
        // A null selection leaves the previous birthday in place.
        if (value != null) {
            birthdayInput.value = value.toString()
        }
    }

    fun requestDatePicker() {
        datePickerSubject.onNext(Unit)
    }
}
