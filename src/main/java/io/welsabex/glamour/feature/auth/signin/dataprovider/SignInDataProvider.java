package io.welsabex.glamour.feature.auth.signin.dataprovider;

import androidx.lifecycle.g0;

import com.facebook.AccessToken;

import io.reactivex.r;
import io.welsabex.glamour.feature.shared.Result;
import io.welsabex.glamour.repository.auth.AuthUser;

import kotlin.Unit;

/**
 * Outcome, user and error each arrive on a separate r stream.
 */
public interface SignInDataProvider {

    r<Result<Unit>> observeResult();

    r<Result<AuthUser>> observeUser();

    r<Result<AuthUser>> observeError();

    /**
     * Answers synchronously, unlike the streams, which report outcomes later.
     */
    boolean isSignedIn();

    g0<Boolean> isLoading();

    g0<String> getErrorMessage();

    // Sign in action
    void signInWithFacebook(AccessToken accessToken);

    void signInWithGoogle();

    void setEmail(String email);

    void cancel();
}
