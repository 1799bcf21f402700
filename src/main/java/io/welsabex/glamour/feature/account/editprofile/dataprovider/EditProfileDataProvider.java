package io.welsabex.glamour.feature.account.editprofile.dataprovider;

import android.os.Bundle;

import androidx.lifecycle.g0;

import io.reactivex.r;
import io.welsabex.glamour.feature.shared.Result;
import io.welsabex.glamour.interactor.UpdateUserResult;
import io.welsabex.glamour.repository.auth.AuthUser;
import io.welsabex.glamour.repository.settings.AppLocale;

/**
 * Exposes profile fields as g0 values, plus save, reload and saved-state handling.
 */
public interface EditProfileDataProvider {

    // email
    g0<String> getEmail();

    g0<String> getDisplayName();

    g0<Long> getBirthDate();

    g0<String> getPhone();

    g0<AppLocale> getSettings();

    g0<String> getBio();

    g0<String> getLocation();

    g0<String> getWebsite();

    g0<Boolean> isEditable();

    // Loading
    g0<Boolean> isLoading();

    boolean hasChanges();

    // Save
    void save();

    // Reload
    void reload();

    // State
    void saveState(Bundle outState);

    void restoreState(Bundle savedInstanceState);

    // Observer
    r<Result<UpdateUserResult>> observeUpdate();

    r<Result<AuthUser>> observeSignIn();

    // Errors
    void clearError();
}
