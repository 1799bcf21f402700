/*
 * Contract for the main screen's shared state. Login, visibility, online and refreshing flags,
 * plus navigation, intent and date events, arrive as LiveData, and messages arrive as an RxJava
 * Observable. Inputs are lifecycle calls (onStart, onResume, onStop), back presses, URL opens,
 * titles and loading toggles.
 */
package io.welsabex.glamour.feature.main.dataprovider;

import android.content.Intent;

import androidx.lifecycle.LiveData;

import com.gojuno.koptional.Optional;

import io.reactivex.Observable;
import io.welsabex.glamour.feature.shared.Result;
import io.welsabex.glamour.interactor.UiEvent;
import io.welsabex.glamour.navigation.NavigationEvent;

import org.joda.time.LocalDate;

public interface MainDataProvider {
    LiveData<Boolean> isLoggedIn();

    LiveData<Boolean> isVisible();

    void setVisible(boolean visible);

    LiveData<Boolean> isOnline();

    LiveData<NavigationEvent<UiEvent>> getNavigationEvents();

    LiveData<Boolean> isRefreshing();

    Observable<Result<String>> getMessages();

    void onBack();

    void onResume();

    LiveData<NavigationEvent<Intent>> getIntentEvents();

    void openUrl(String url);

    /**
     * Optional lets a successful Result carry no date at all.
     */
    LiveData<Result<Optional<LocalDate>>> getDateEvents();

    void setLoading(boolean loading);

    void onStop();

    void setTitle(String title);

    void onStart();

    LiveData<Result<Optional<LocalDate>>> getDateEventsLive();
}
