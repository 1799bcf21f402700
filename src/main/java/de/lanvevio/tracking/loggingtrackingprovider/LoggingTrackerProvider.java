/*
 * A debug tracker that passes each event's toString both to Logcat under the tag TrackingDebugView
 * and to log(). create() returns a LoggingProviderBuilder, whose build() makes the tracker.
 */
package de.lanvevio.tracking.loggingtrackingprovider;

import android.app.Application;
import android.util.Log;

import de.lanvevio.tracking.TrackerParams;
import de.lanvevio.tracking.loggingtrackingprovider_shared.LoggingTracker;

/**
 * Debug tracker: writes every tracked event to the log (and, with debug logging on, shows it as a toast).
 */
public class LoggingTrackerProvider extends LoggingTracker {

    protected LoggingTrackerProvider(LoggingBuilder builder) {
        super(builder);
    }

    public static LoggingProviderBuilder create(Application application) {
        return new LoggingProviderBuilder(application);
    }

    @Override
    public void track(TrackerParams trackerParams) {
        Log.d("TrackingDebugView", trackerParams.toString());
        log(trackerParams.toString());
    }

    public static class LoggingProviderBuilder extends LoggingBuilder {
        /**
         * This constructor is package-private, so code outside this package gets a builder only
         * through create().
         */
        LoggingProviderBuilder(Application application) {
            super(application);
        }

        public LoggingTracker build() {
            return new LoggingTrackerProvider(this);
        }
    }
}
