package io.welsabex.glamour.feature.auth.signout.dataprovider;

import io.reactivex.r;
import io.welsabex.glamour.feature.shared.Result;
import io.welsabex.glamour.repository.auth.AuthUser;

public interface SignOutDataProvider {

    /**
     * Success and failure of signOut arrive on two separate streams.
     */
    r<Result<AuthUser>> observeSignOut();

    r<Result<AuthUser>> observeSignOutError();

    void signOut();
}
