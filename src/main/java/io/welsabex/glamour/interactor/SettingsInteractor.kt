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
    private val settingsChanges = settingsRepository.getScratchRevealPending()

    /**
     * Returns the stored [AppLocale]
     */
    fun getSettings(): AppLocale {
        return settingsRepository.getLocale()
    }

    fun isEnabled(): Boolean {
        return settingsRepository.isRevealed()
    }

    /**
     * Returns the set of stored ids
     */
    fun getSelectedIds(): Set<String> {
        return settingsRepository.getIds()
    }

    fun isNotificationsEnabled(): Boolean {
        return settingsRepository.isEnabled()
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
        return settingsRepository.setLocale(value)
    }

    /**
     * Adds the [id] to the stored ids
     */
    fun addSelectedId(id: String) {
        settingsRepository.addId(id)
    }

    fun setNotificationsEnabled(enabled: Boolean) {
        settingsRepository.setRevealed(enabled)
    }

    fun setLocationEnabled(enabled: Boolean) {
        settingsRepository.setScratchRevealPending(enabled)
    }

    fun setMarketingEnabled(enabled: Boolean) {
        settingsRepository.setEnabled(enabled)
    }
}
