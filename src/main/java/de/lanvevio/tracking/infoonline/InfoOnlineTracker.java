package de.lanvevio.tracking.infoonline;

import android.app.Application;

/**
 * The InfoOnlineTracker is a tracker implementation that wraps around a base class
 */
public class InfoOnlineTracker extends InfoOnlineBase {

    protected InfoOnlineTracker(InfoOnlineBuilder builder) {
        super(builder);
    }

    /**
     * Create a new builder for the InfoOnlineTracker
     *
     * @param application the current application
     * @param siteId      the site id of the tracker
     * @return the builder
     */
    public static InfoOnlineBuilder createBuilder(Application application, String siteId) {
        // This factory always uses InfoOnlineMode.SZM. The builder's constructor is
        // package-private, so other callers go through here.
        return new InfoOnlineBuilder(application, siteId, InfoOnlineMode.SZM);
    }

    public static class InfoOnlineBuilder extends InfoOnlineBaseBuilder {
        InfoOnlineBuilder(Application application, String siteId, InfoOnlineMode mode) {
            super(application, siteId, mode);
        }

        @Override
        public InfoOnlineBase build() {
            // Returns an InfoOnlineTracker, typed as the base class.
            return new InfoOnlineTracker(this);
        }
    }
}
