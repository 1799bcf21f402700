/*
 * Stores the tracking id and a ParamsTransformer for a Google Analytics tracker, and applies the
 * builder's debug and enabled flags when it is built. A concrete tracker supplies track(), and its
 * GaBuilder subclass supplies build(). The builder collects the id, transformer and flags through
 * chained setters, each returning the builder.
 */
package de.lanvevio.tracking.gatrackingprovider_shared;

import android.app.Application;

import de.lanvevio.tracking.TrackerParams;
import de.lanvevio.tracking.TrackingProvider;

/**
 * Base of the Google Analytics trackers: every event passes through the ParamsTransformer before it is sent to
 * the property of the tracking id.
 */
public abstract class GaTrackerBase extends TrackingProvider {
    protected final String trackingId;
    protected final ParamsTransformer transformer;

    protected GaTrackerBase(GaBuilder builder) {
        super(builder);
        this.trackingId = builder.trackingId;
        // Without a transformer, the default one is used, which returns each event unchanged, so
        // subclasses can call transform without a null check.
        this.transformer = builder.transformer == null ? new ParamsTransformer() : builder.transformer;
        setDebugLogging(builder.debug);
        // The builder's enabled flag starts at true, so a tracker is on unless
        // setEnabledFlag(false) was called.
        setEnabled(builder.enabled);
    }

    @Override
    public final String getProviderName() {
        return "ga";
    }

    @Override
    protected void onEnabledChanged(boolean enabled) {
    }

    /**
     * An override that returns null drops the event, because GoogleAnalyticsTracker.track returns
     * early on a null result.
     */
    public static class ParamsTransformer {
        public TrackerParams transform(TrackerParams params) {
            return params;
        }
    }

    public abstract static class GaBuilder extends TrackingProviderBuilder<GaBuilder> {
        private final String trackingId;
        private ParamsTransformer transformer;
        private boolean enabled = true;
        private boolean debug;

        protected GaBuilder(Application application, String trackingId) {
            super(application);
            this.trackingId = trackingId;
        }

        public GaBuilder setEnabledFlag(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        public GaBuilder setTransformer(ParamsTransformer transformer) {
            this.transformer = transformer;
            return this;
        }

        public GaBuilder setDebug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public abstract GaTrackerBase build();
    }
}
