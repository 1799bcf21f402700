package io.welsabex.glamour.interactor

import io.reactivex.Observable
import io.welsabex.glamour.repository.settings.AppLocale
import io.welsabex.glamour.repository.settings.SettingsRepository

/**
 * Takes care about retrieving and storing user settings by calling [SettingsRepository]
 */
class SettingsInteractor(
    private val settingsRepository: SettingsRepository,
    private val sharedEvents: NavigationEvents
) {
    /**
     * Fetched once at construction, so every caller observes the same stream.
     */
    private val settingsChanges = settingsRepository.scratchRevealPending

    /**
     * Returns the stored [AppLocale]
     */
    fun getSettings(): AppLocale {
        return settingsRepository.locale
    }

    val locale: AppLocale get() = getSettings()

    fun isEnabled(): Boolean {
        return settingsRepository.revealed
    }

    /**
     * Returns the set of stored ids
     */
    fun getSelectedIds(): Set<String> {
        return settingsRepository.ids
    }

    fun isNotificationsEnabled(): Boolean {
        return settingsRepository.enabled
    }

    fun observeSettingsChanges(): Observable<Boolean> {
        return settingsChanges
    }

    /**
     * Posts a signal to [sharedEvents] and stores the given locale
     * @param value: Locale to store
     */
    fun saveSettings(value: AppLocale) {
        // Listeners are signalled before the new locale is stored.
        sharedEvents.postSignal()
        settingsRepository.locale = value
    }

    /**
     * Adds the [id] to the stored ids
     */
    fun addSelectedId(id: String) {
        settingsRepository.addId(id)
    }

    fun setNotificationsEnabled(enabled: Boolean) {
        settingsRepository.revealed = enabled
    }

    fun setLocationEnabled(enabled: Boolean) {
        settingsRepository.setScratchRevealPending(enabled)
    }

    fun setMarketingEnabled(enabled: Boolean) {
        settingsRepository.enabled = enabled
    }
}
