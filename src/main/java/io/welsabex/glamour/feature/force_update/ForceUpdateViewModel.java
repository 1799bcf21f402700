/*
 * ViewModel that lets any thread post a one-off update navigation event and exposes that event to
 * observers as read-only LiveData.
 */
package io.welsabex.glamour.feature.force_update;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import io.welsabex.glamour.navigation.NavigationEvent;

import kotlin.Unit;

public final class ForceUpdateViewModel extends ViewModel {
    private final MutableLiveData<NavigationEvent<Unit>> updateEvent;
    /**
     * Same object as updateEvent, typed as LiveData so observers cannot set values on it.
     */
    private final LiveData<NavigationEvent<Unit>> updateEventLive;

    public final LiveData<NavigationEvent<Unit>> getUpdateEvent() {
        return this.updateEventLive;
    }

    public final void postUpdateEvent() {
        // postValue delivers the value on the main thread, so background threads can call this.
        // Each call wraps a fresh NavigationEvent.
        this.updateEvent.postValue(new NavigationEvent<>(Unit.INSTANCE));
    }

    public ForceUpdateViewModel() {
        this.updateEvent = new MutableLiveData<>();
        this.updateEventLive = updateEvent;
    }
}
