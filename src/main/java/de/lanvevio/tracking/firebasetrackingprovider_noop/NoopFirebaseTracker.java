/*
 * Firebase tracker variant that reports nothing: track runs the empty base behaviour and then
 * passes the params' toString() to the inherited log method. Instances are normally made through
 * createBuilder(...).build(), as the constructor is protected.
 */
package de.lanvevio.tracking.firebasetrackingprovider_noop;

import android.app.Application;

import de.lanvevio.tracking.TrackerParams;
import de.lanvevio.tracking.firebasetrackingprovider_shared.FirebaseTrackerBase;

/**
 * A Firebase tracker that does not report to Firebase and only logs the tracked params.
 */

public class NoopFirebaseTracker extends FirebaseTrackerBase {

	protected NoopFirebaseTracker(NoopFirebaseBuilder builder) {
		super(builder);
	}

	public static NoopFirebaseBuilder createBuilder(Application application) {
		return new NoopFirebaseBuilder(application);
	}

	@Override
	public void track(TrackerParams trackerParams) {
		super.track(trackerParams);
		log(trackerParams.toString());
	}

	public static class NoopFirebaseBuilder extends FirebaseBuilder {
		NoopFirebaseBuilder(Application application) {
			super(application);
		}

		public NoopFirebaseTracker build() {
			return new NoopFirebaseTracker(this);
		}
	}
}
