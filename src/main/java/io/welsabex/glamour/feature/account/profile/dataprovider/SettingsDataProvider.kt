/*
 * Holds the app locale in a BehaviorSubject seeded from settingsInteractor.locale at construction.
 * observeSettings emits the current value at once and then every value passed to saveSettings.
 * getAuthState passes the account interactor's userState LiveData straight through.
 */
package io.welsabex.glamour.feature.account.profile.dataprovider

import androidx.lifecycle.LiveData
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import io.welsabex.glamour.interactor.AccountInteractor
import io.welsabex.glamour.interactor.SettingsInteractor
import io.welsabex.glamour.repository.auth.AuthUser
import io.welsabex.glamour.repository.settings.AppLocale

class SettingsDataProvider(
    private val settingsInteractor: SettingsInteractor,
    private val userInteractor: AccountInteractor
) : ProfileSettingsDataProvider {

    /**
     * Seeded once, so later changes made to settingsInteractor.locale elsewhere are not seen here
     * unless they go through saveSettings.
     */
    private val localeSubject = BehaviorSubject.createDefault(settingsInteractor.locale)
    private val locale = localeSubject
    private val disposables = CompositeDisposable()

    override fun observeSettings(): Observable<AppLocale> {
        return locale
    }

    override fun saveSettings(locale: AppLocale) {
        // Observers are notified before persisting, so if settingsInteractor.saveSettings throws,
        // the subject already holds the new locale.
        localeSubject.onNext(locale)
        settingsInteractor.saveSettings(locale)
    }

    override fun clearSettings() {
        disposables.clear()
    }

    /**
     * Read once when the provider is built; every getAuthState call returns the same LiveData
     * instance.
     */
    private val user = userInteractor.userState
    override fun getAuthState(): LiveData<AuthUser> {
        return user
    }
}
