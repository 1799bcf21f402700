/*
 * Pairs the updateName, refresh, save and clearError commands with two Rx streams: profile results
 * carry only Unit, and auth results carry an AuthProvider.
 */
package io.welsabex.glamour.feature.account.profile.dataprovider;

import io.reactivex.Observable;
import io.welsabex.glamour.feature.shared.Result;
import io.welsabex.glamour.repository.auth.AuthProvider;

import kotlin.Unit;

public interface ProfileEditDataProvider {

    void updateName(String name);

    void refresh();

    void save();

    Observable<Result<Unit>> observeProfile();

    Observable<Result<AuthProvider>> observeAuth();

    void clearError();
}
