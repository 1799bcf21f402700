package io.welsabex.glamour.feature.force_update;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.g0;
import androidx.lifecycle.r0;

import io.welsabex.glamour.navigation.NavigationEvent;

import kotlin.w;

/**
 * The mutable event holder stays private; callers only see it through getUpdateEvent.
 */
public final class ForceUpdateViewModel extends r0 {
    private final g0<NavigationEvent<w>> updateEvent;
    /**
     * This is the same object as updateEvent, typed as LiveData so that callers get a read-only
     * view of it.
     */
    private final LiveData<NavigationEvent<w>> updateEventLive;

    public final LiveData<NavigationEvent<w>> getUpdateEvent() {
        return this.updateEventLive;
    }

    public final void postUpdateEvent() {
        // Each call wraps a new NavigationEvent, so every post is a separate event.
        this.updateEvent.m(new NavigationEvent<>(w.a));
    }

    public ForceUpdateViewModel() {
        this.updateEvent = new g0<>();
        this.updateEventLive = updateEvent;
    }
}
