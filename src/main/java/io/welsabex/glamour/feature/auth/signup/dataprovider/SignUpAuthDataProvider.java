package io.welsabex.glamour.feature.auth.signup.dataprovider;

import io.reactivex.r;
import io.welsabex.glamour.feature.shared.Result;
import io.welsabex.glamour.repository.auth.AuthUser;

public interface SignUpAuthDataProvider {

    /**
     * Each authentication outcome is wrapped in Result.
     */
    r<Result<AuthUser>> observeAuth();

    void clear();
}
