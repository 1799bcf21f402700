/*
 * Exposes a single Rx stream of AuthUser results and a clear method taking no arguments.
 */
package io.welsabex.glamour.feature.auth.signup.dataprovider;

import io.reactivex.Observable;
import io.welsabex.glamour.feature.shared.Result;
import io.welsabex.glamour.repository.auth.AuthUser;

public interface SignUpAuthDataProvider {

    Observable<Result<AuthUser>> observeAuth();

    void clear();
}
