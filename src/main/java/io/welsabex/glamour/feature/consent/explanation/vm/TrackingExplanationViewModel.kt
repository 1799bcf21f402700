/*
 * Records the user's answer to the tracking explanation and publishes it on consentState.
 * setConsent runs in viewModelScope: an acceptance is reported only while the in-memory flag is
 * still false, then sets it, while each rejection stores a false tracking-explanation status, is
 * reported and is emitted. persistConsent forwards a location consent to the same interactor.
 */
package io.welsabex.glamour.feature.consent.explanation.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import io.welsabex.glamour.analytics.AppTracker
import io.welsabex.glamour.interactor.ConfigInteractor
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class TrackingExplanationViewModel(
    private val getConfigInteractor: ConfigInteractor,
    private val appTracker: AppTracker

) : ViewModel() {

    private var consentGiven = false
    /**
     * With no replay or buffer, emit suspends until current collectors receive the value, and a
     * value emitted with no collector is lost.
     */
    private val consentFlow = MutableSharedFlow<Boolean>()
    val consentState = consentFlow.asSharedFlow()

    fun setConsentGiven(given: Boolean) {
        consentGiven = given
    }

    fun setConsentGivenState(given: Boolean) {
        consentGiven = given
    }

    fun isConsentGiven(): Boolean {
        return consentGiven
    }

    fun persistConsent(consent: Boolean) {
        getConfigInteractor.setLocationConsent(consent)
    }

    fun setConsent(consent: Boolean) {
        viewModelScope.launch {
            if (consent && !isConsentGiven()) {
                setConsentGiven(true)
                appTracker.trackTrackingConsentAccepted()
                consentFlow.emit(consent)
            } else if(!consent){
                getConfigInteractor.setTrackingExplanationStatus(false)
                appTracker.trackTrackingConsentRejected()
                consentFlow.emit(consent)
            }
        }
    }
}
