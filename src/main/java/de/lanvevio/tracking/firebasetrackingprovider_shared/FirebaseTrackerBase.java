/*
 * Shared base for Firebase trackers that fixes the provider name, ignores enable changes and
 * tracks nothing, leaving track to subclasses. The builder may carry an EventMapper; without one,
 * the default mapper passes params through unchanged and exposes extras only for identify_user
 * events.
 */
package de.lanvevio.tracking.firebasetrackingprovider_shared;

import android.app.Application;

import de.lanvevio.tracking.TrackerParams;
import de.lanvevio.tracking.TrackingProvider;

import java.util.Map;

/**
 * The FirebaseTrackerBase is the base for Firebase tracker implementations
 */
public abstract class FirebaseTrackerBase extends TrackingProvider {
	protected final EventMapper mapper;

	protected FirebaseTrackerBase(FirebaseBuilder builder) {
		super(builder);

		EventMapper mapper = builder.mapper;
		this.mapper = mapper == null ? new EventMapper() : mapper;
	}

	@Override
	public final String getProviderName() {
		return "firebase";
	}

	@Override
	protected void onEnabledChanged(boolean enabled) {
		// is muted
	}

	@Override
	public void track(TrackerParams trackerParams) {
	}

	/**
	 * The Builder for specializations of the FirebaseTrackerBase
	 */
	public static abstract class FirebaseBuilder extends TrackingProviderBuilder<FirebaseBuilder> {
		protected EventMapper mapper = null;

		protected FirebaseBuilder(Application application) {
			super(application);
		}

	}

	public static class EventMapper {
		public TrackerParams transform(TrackerParams params) {
			return params;
		}

		public Map<String, Object> toIdentifyMap(TrackerParams params) {
			if (params.getEventName().equals("identify_user")) {
				return params.getExtras();
			}

			return null;
		}
	}
}
