package de.lanvevio.tracking.analytics;

import android.app.Application;
import android.content.Context;

import de.lanvevio.tracking.TrackerParams;
import de.lanvevio.tracking.TrackingProvider;
import de.lanvevio.tracking.analytics.core.generic.TrackerManager;
import de.lanvevio.tracking.fabrictrackingprovider_shared.FabricTrackingProvider;
import de.lanvevio.tracking.firebasetrackingprovider_shared.FirebaseTrackerBase;

import java.util.List;

/**
 * The app's tracker: sends every event to the Fabric and Firebase trackers and to the optional ones, each of which
 * can be switched on and off (the choice is kept by the TrackerManager's settings).
 */
public class AnalyticsTracker {
    private final TrackerManager manager;

    public AnalyticsTracker(Application context, FabricTrackingProvider fabricTracker, FirebaseTrackerBase firebaseTracker, TrackingProvider... trackers) {
        manager = TrackerManager.createBuilder(context).addTrackers(fabricTracker, firebaseTracker).addTrackers(trackers).build();
    }

    public AnalyticsTracker(Application context, FabricTrackingProvider fabricTracker, FirebaseTrackerBase firebaseTracker, List<? extends TrackingProvider> trackers) {
        this(context, fabricTracker, firebaseTracker, trackers.toArray(new TrackingProvider[0]));
    }

    public void track(TrackerParams params) {
        manager.track(params);
    }

    /** Sends the user's identity as an "identify_user" event (the Firebase tracker turns it into user id and properties). */
    public void identify(String userId, String email, String name) {
        track(TrackerParams.builder("identify_user").putExtra("user_id", userId).putExtra("email", email).putExtra("name", name).build());
    }

    /** Tracks a page view of the given screen path. */
    public void navigate(String page) {
        track(TrackerParams.builder("page_view").setId(page).build());
    }

    public boolean isEnabled() {
        return manager.isAnyTrackerEnabled();
    }

    public boolean isTrackingEnabled() {
        return manager.isAnyTrackerEnabled();
    }

    public void setTrackingEnabled(Context context, boolean enabled) {
        manager.setTrackingEnabled(enabled);
    }
}
