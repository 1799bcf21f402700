/*
 * Holds two LiveData streams that fire together: postSignal posts a fresh NavigationEvent to each.
 * Callers observe them only through the read-only getters, since the constructor exposes the
 * mutable fields under LiveData types.
 */
package io.welsabex.glamour.interactor;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import io.welsabex.glamour.navigation.NavigationEvent;
import kotlin.Unit;

public final class NavigationEvents {

    private final MutableLiveData<NavigationEvent<Unit>> mutableEvents = new MutableLiveData<NavigationEvent<Unit>>();
    private final LiveData<NavigationEvent<Unit>> events;
    private final MutableLiveData<NavigationEvent<Unit>> mutableSignal = new MutableLiveData<NavigationEvent<Unit>>();
    private final LiveData<NavigationEvent<Unit>> signal;

    public final LiveData<NavigationEvent<Unit>> getSignal() {
        return this.signal;
    }

    public final LiveData<NavigationEvent<Unit>> getEvents() {
        return this.events;
    }

    public NavigationEvents() {
        this.events = this.mutableEvents;
        this.signal = this.mutableSignal;
    }

    public final void postSignal() {
        Unit unit = Unit.INSTANCE;
        // postValue may be called from any thread and delivers on the main thread; several posts
        // before it runs reach observers as the last one only.
        this.mutableSignal.postValue((new NavigationEvent<Unit>(unit)));
        this.mutableEvents.postValue((new NavigationEvent<Unit>(unit)));
    }
}
