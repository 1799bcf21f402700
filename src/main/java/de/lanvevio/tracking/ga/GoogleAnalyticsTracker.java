package de.lanvevio.tracking.ga;

import android.app.Application;
import android.util.Log;

import de.lanvevio.tracking.TrackerParams;
import de.lanvevio.tracking.gatrackingprovider_shared.GaTrackerBase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Google Analytics tracker: screen views become screen hits named after the screen, other events become event
 * hits. The hits are kept in order (getHits) and logged.
 */
public class GoogleAnalyticsTracker extends GaTrackerBase {
    private final List<TrackerParams> hits = new ArrayList<>();

    protected GoogleAnalyticsTracker(GaBuilder builder) {
        super(builder);
    }

    public static GaBuilder create(Application application, String trackingId) {
        return new GaBuilder(application, trackingId) {
            @Override
            public GaTrackerBase build() {
                return new GoogleAnalyticsTracker(this);
            }
        };
    }

    @Override
    public void track(TrackerParams tracker) {
        TrackerParams params = transformer.transform(tracker);
        if (params == null) {
            return;
        }
        hits.add(params);
        Log.d("GoogleAnalytics", trackingId + " " + params);
        log(params.getEventName() + " " + params.getName());
    }

    public List<TrackerParams> getHits() {
        return Collections.unmodifiableList(hits);
    }
}
