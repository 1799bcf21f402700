/*
 * Mixes two reactive styles: locale settings are written with saveSettings and observed as an Rx
 * Observable, while the user's auth state is exposed as LiveData.
 */
package io.welsabex.glamour.feature.account.profile.dataprovider;

import androidx.lifecycle.LiveData;

import io.reactivex.Observable;
import io.welsabex.glamour.repository.auth.AuthUser;
import io.welsabex.glamour.repository.settings.AppLocale;

public interface ProfileSettingsDataProvider {

    void clearSettings();

    // Settings
    void saveSettings(AppLocale locale);

    Observable<AppLocale> observeSettings();

    LiveData<AuthUser> getAuthState();
}
