/*
 * Sign-up contract: createAccount takes every profile field in one call, with the loyalty opt-in
 * as a nullable Boolean, unlike the primitive optIn. Password and name validation messages are
 * exposed as mutable live data, and the created user data arrives on an Rx stream.
 */
package io.welsabex.glamour.feature.auth.signup.dataprovider;

import androidx.lifecycle.MutableLiveData;

import com.facebook.AccessToken;

import io.reactivex.Observable;
import io.welsabex.glamour.feature.shared.Result;
import io.welsabex.glamour.repository.firebase.UserData;
import io.welsabex.glamour.repository.settings.AppLocale;

import java.util.Date;

public interface SignUpDataProvider {

    Observable<Result<UserData>> observeUser();

    // Sign Up action
    void createAccount(boolean optIn, Boolean loyaltyOptIn, AppLocale locale, Date birthDate, AccessToken accessToken, String name, String email);

    void cancel();

    void submit();

    // validation
    MutableLiveData<String> getPasswordError();

    MutableLiveData<String> getNameError();
}
