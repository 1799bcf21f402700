/*
 * Contract for an edit-profile screen. Each profile field is exposed as mutable live data that the
 * UI can both read and write, while save, reload and the bundle-based state methods act as
 * commands. Update and sign-in outcomes arrive as Rx streams of Result values.
 */
package io.welsabex.glamour.feature.account.editprofile.dataprovider;

import android.os.Bundle;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.Observable;
import io.welsabex.glamour.feature.shared.Result;
import io.welsabex.glamour.interactor.UpdateUserResult;
import io.welsabex.glamour.repository.auth.AuthUser;
import io.welsabex.glamour.repository.settings.AppLocale;

public interface EditProfileDataProvider {

    // email
    MutableLiveData<String> getEmail();

    MutableLiveData<String> getDisplayName();

    MutableLiveData<Long> getBirthDate();

    MutableLiveData<String> getPhone();

    MutableLiveData<AppLocale> getSettings();

    MutableLiveData<String> getBio();

    MutableLiveData<String> getLocation();

    MutableLiveData<String> getWebsite();

    MutableLiveData<Boolean> isEditable();

    // Loading
    MutableLiveData<Boolean> isLoading();

    boolean hasChanges();

    // Save
    void save();

    // Reload
    void reload();

    // State
    void saveState(Bundle outState);

    /**
     * Takes a bundle so that values passed out through saveState can be read back in.
     */
    void restoreState(Bundle savedInstanceState);

    // Observer
    Observable<Result<UpdateUserResult>> observeUpdate();

    Observable<Result<AuthUser>> observeSignIn();

    // Errors
    void clearError();
}
