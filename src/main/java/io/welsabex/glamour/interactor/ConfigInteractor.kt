/*
 * Keeps session credentials, consent flags and accepted legal dates in SharedPreferences, and
 * supplies the app config for the current locale from the repository. Config comes in three forms:
 * an Rx Single, a coroutine Flow run on Dispatchers.IO, and LiveData. Each picks
 * repository.fetchConfig or repository.getConfig by a fetch flag. Every preference write goes
 * through apply, so it reaches disk asynchronously but later reads see it at once.
 */
package io.welsabex.glamour.interactor

import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import io.reactivex.Single
import io.welsabex.glamour.feature.shared.Result
import io.welsabex.glamour.feature.shared.convertToFlowWithResource
import io.welsabex.glamour.feature.shared.convertToLiveDataWithResource
import io.welsabex.glamour.repository.auth.UserToken
import io.welsabex.glamour.repository.glamour.Config
import io.welsabex.glamour.repository.glamour.GlamourRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import org.joda.time.LocalDate
import java.util.concurrent.TimeUnit

class ConfigInteractor(
    private val settingsInteractor: SettingsInteractor,
    private val repository: GlamourRepository,
    private val sharedPreferences: SharedPreferences
) {

    fun clearPrivacyAcceptedDate() = sharedPreferences.edit().remove(PRIVACY_ACCEPTED_DATE).apply()

    fun clearTermsAcceptedDate() = sharedPreferences.edit().remove(TERMS_ACCEPTED_DATE).apply()

    fun clearSession() = sharedPreferences.edit()
        .remove(USER_ID)
        .remove(TOKEN)
        .remove(EXPIRED_TIME)
        .apply()

    /**
     * Defaults to getConfig, while configFlow below defaults to fetchConfig, so a caller who
     * leaves out the flag gets a different repository call depending on the method.
     */
    fun fetchConfig(fetch: Boolean = false): Single<Config> {
        val lcid = settingsInteractor.locale.lcid
        return if (fetch) repository.fetchConfig(lcid) else repository.getConfig(lcid)
    }

    fun configFlow(fetch: Boolean = true): Flow<Result<Config>> {
        val locale = settingsInteractor.locale.lcid
        val config = if (fetch) repository.fetchConfig(locale) else repository.getConfig(locale)
        // flowOn moves only the upstream conversion onto the IO dispatcher; collectors keep their
        // own context.
        return config.convertToFlowWithResource().flowOn(Dispatchers.IO)
    }

    fun configLiveData(fetch: Boolean = false): LiveData<Result<Config>> {
        val lcid = settingsInteractor.locale.lcid
        val config = if (fetch) repository.fetchConfig(lcid) else repository.getConfig(lcid)
        return config.convertToLiveDataWithResource()
    }

    fun getDebugTracking(): Boolean = sharedPreferences.getBoolean(DEBUG_TRACKING, false)

    fun hasLocationConsent(): Boolean = sharedPreferences.getBoolean(LOCATION_CONSENT, false)

    /**
     * -1 marks an unset date. The stored value is the millis of the date's start of day in the
     * default zone, as setPrivacyAcceptedDate writes it, so reading it back in the same zone gives
     * the same LocalDate.
     */
    fun getPrivacyAcceptedDate(): LocalDate? = sharedPreferences.getLong(PRIVACY_ACCEPTED_DATE, -1L)
        .takeIf { it != -1L }
        ?.let { LocalDate(it) }

    fun getTermsAcceptedDate(): LocalDate? = sharedPreferences.getLong(TERMS_ACCEPTED_DATE, -1L)
        .takeIf { it != -1L }
        ?.let { LocalDate(it) }

    // Expired sessions yield empty credentials.
    fun getCredentials(): UserToken? {
        // A missing expiry reads as -1, which is never in the future, so a device with no saved
        // session also gets empty credentials.
        val time = sharedPreferences.getLong(EXPIRED_TIME, -1L)
        return if (time > System.currentTimeMillis()) {
            // Null comes back only when the stored string itself is null; a missing key yields an
            // empty string.
            val userId = sharedPreferences.getString(USER_ID, "") ?: return null
            val token = sharedPreferences.getString(TOKEN, "") ?: return null
            return UserToken(userId, token)
        } else {
            return UserToken("", "")
        }
    }

    /**
     * Checks whether the key exists, not its value, so after setTrackingExplanationStatus(false)
     * this still returns true.
     */
    fun hasTrackingExplanationStatus(): Boolean = sharedPreferences.contains(TRACKING_EXPLANATION)

    fun setDebugTracking(enabled: Boolean) =
        sharedPreferences.edit().putBoolean(DEBUG_TRACKING, enabled).apply()

    /**
     * Marks the tracking explanation as seen before storing the consent, in two separate edits.
     */
    fun setLocationConsent(consent: Boolean) = setTrackingExplanationStatus(true).let {
        sharedPreferences.edit().putBoolean(LOCATION_CONSENT, consent).apply()
    }

    fun setPrivacyAcceptedDate(date: LocalDate) =
        sharedPreferences.edit().putLong(PRIVACY_ACCEPTED_DATE, date.toDate().time).apply()

    fun setTermsAcceptedDate(date: LocalDate) =
        sharedPreferences.edit().putLong(TERMS_ACCEPTED_DATE, date.toDate().time).apply()

    fun setTrackingExplanationStatus(status: Boolean) =
        sharedPreferences.edit().putBoolean(TRACKING_EXPLANATION, status).apply()

    /**
     * The session expires 180 minutes from now, that is the current millis plus 10,800,000, which
     * getCredentials compares against.
     */
    fun saveCredentials(userId: String, token: String) = sharedPreferences.edit()
        .putString(USER_ID, userId)
        .putString(TOKEN, token)
        .putLong(EXPIRED_TIME, System.currentTimeMillis() + TimeUnit.MINUTES.toMillis(180L))
        .apply()

    companion object {
        private const val DEBUG_TRACKING = "DEBUG_TRACKING"
        private const val LOCATION_CONSENT = "LOCATION_CONSENT_STATUS"
        private const val PRIVACY_ACCEPTED_DATE = "PRIVACY_ACCEPTED_DATE"
        private const val TERMS_ACCEPTED_DATE = "TERMS_ACCEPTED_DATE"
        private const val TRACKING_EXPLANATION = "TRACKING_EXPLANATION_STATUS"
        private const val USER_ID = "USER_ID"
        private const val TOKEN = "TOKEN"
        private const val EXPIRED_TIME = "EXPIRED_TIME"
    }
}

typealias GetConfigInteractor = ConfigInteractor
