/*
 * Base for tracking providers that report under the name "adjust": the constructor copies the app
 * token and event-token mapper from a builder, and concrete subclasses supply build().
 * onEnabledChanged and track are empty but marked CallSuper, so overrides add their own work and
 * must still call through. getProviderName is final, so subclasses cannot rename the provider.
 */
package de.lanvevio.tracking.adjusttrackingprovider_shared;

import android.app.Application;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.lanvevio.tracking.TrackerParams;
import de.lanvevio.tracking.TrackingProvider;

public abstract class AdjustTrackingProvider extends TrackingProvider {

    protected final String appToken;
    protected final EventTokenMapper tokenMapper;

    protected AdjustTrackingProvider(@NonNull final AdjustTrackingBuilder builder) {
        super(builder);
        this.appToken = builder.appToken;
        // A builder without setEventTokenMapper yields the base mapper, so tokenMapper is never
        // null.
        this.tokenMapper = builder.tokenMapper == null ? new EventTokenMapper() : builder.tokenMapper;
    }

    @Override
    public final String getProviderName() {
        return "adjust";
    }

    @CallSuper
    @Override
    protected void onEnabledChanged(boolean isEnabled) {
    }

    @CallSuper
    @Override
    public void track(@NonNull TrackerParams params) {
    }

    public abstract static class AdjustTrackingBuilder extends TrackingProviderBuilder<AdjustTrackingBuilder> {

        private String appToken;
        private EventTokenMapper tokenMapper = null;

        protected AdjustTrackingBuilder(@NonNull final Application application, @NonNull final String appToken) {
            super(application);
            this.appToken = appToken;
        }

        public AdjustTrackingBuilder setEventTokenMapper(@NonNull EventTokenMapper tokenMapper) {
            this.tokenMapper = tokenMapper;
            return this;
        }

        public abstract AdjustTrackingProvider build();
    }

    /**
     * Default mapper: mapToken returns null for every event; a subclass can return a token per
     * event.
     */
    public static class EventTokenMapper {

        @Nullable
        public String mapToken(@NonNull final TrackerParams params) {
            return null;
        }
    }
}
