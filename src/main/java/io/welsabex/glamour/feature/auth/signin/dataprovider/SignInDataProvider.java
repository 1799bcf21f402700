/*
 * Sign-in contract with three entry points: Facebook access token, Google, and a raw token string.
 * Loading and error text are exposed as mutable live data, results come on three separate Rx
 * streams, and isSignedIn is the only plain boolean query.
 */
package io.welsabex.glamour.feature.auth.signin.dataprovider;

import androidx.lifecycle.MutableLiveData;

import com.facebook.AccessToken;

import io.reactivex.Observable;
import io.welsabex.glamour.feature.shared.Result;
import io.welsabex.glamour.repository.auth.AuthUser;

import kotlin.Unit;

public interface SignInDataProvider {

    Observable<Result<Unit>> observeResult();

    Observable<Result<AuthUser>> observeUser();

    Observable<Result<AuthUser>> observeError();

    boolean isSignedIn();

    MutableLiveData<Boolean> isLoading();

    MutableLiveData<String> getErrorMessage();

    // Sign in action
    void signInWithFacebook(AccessToken accessToken);

    void signInWithGoogle();

    void signInWithToken(String token);

    void cancel();
}
