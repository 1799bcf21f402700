/*
 * Pairs the signOut command with two Rx streams, both typed Result of AuthUser, one of them named
 * for errors.
 */
package io.welsabex.glamour.feature.auth.signout.dataprovider;

import io.reactivex.Observable;
import io.welsabex.glamour.feature.shared.Result;
import io.welsabex.glamour.repository.auth.AuthUser;

public interface SignOutDataProvider {

    Observable<Result<AuthUser>> observeSignOut();

    Observable<Result<AuthUser>> observeSignOutError();

    void signOut();
}
