package de.lanvevio.tracking.analytics.core.generic;

import android.content.Context;

import de.lanvevio.tracking.TrackerParams;
import de.lanvevio.tracking.TrackingProvider;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The TrackerManager provides convenience wrapper methods for all TrackingProviders
 *
 * <p>Also the manager provides a Filter that can be used to make runtime decisions on whether
 * a given tracking provider should be enabled or not. The Filter's accept callback is only called
 * as long as no decision for a tracker is persisted; after that the decision is kept in a preference,
 * so that the setting persists on app startup.
 */
public class TrackerManager {
	/**
	 * The default, empty set of trackers.
	 */
	private static final TrackingProvider[] DEFAULT_TRACKERS = new TrackingProvider[0];
	/**
	 * The configured trackers.
	 */
	private volatile TrackingProvider[] trackers;

	/**
	 * The settings that are used to restore/save enabled state of the trackers.
	 */
	private final TrackerSettings settings;

	/**
	 * The optional filter that is used to decide the initial enabled state of the trackers.
	 */
	private final TrackerManager.Filter filter;

	/**
	 * Creates a new instance with all given pre-configured TrackingProvider instances.
	 */
	private TrackerManager(TrackerManagerBuilder builder) {
		// Ensure trackers array is not null
		trackers = DEFAULT_TRACKERS;

		// Copies the builder's list into a new array, so trackers added to the builder after
		// build() do not reach this manager.
		this.trackers = builder.trackers.toArray(new TrackingProvider[builder.trackers.size()]);
		this.filter = builder.filter;

		settings = new TrackerSettings(builder.appContext);

		// Must run after settings and filter are assigned, because initTrackers reads both.
		initTrackers();
	}

	/**
	 * Return a builder for a TrackerManager
	 *
	 * @param context the current application context
	 * @return the TrackerManagerBuilder instance used to chain build calls.
	 */
	public static TrackerManagerBuilder createBuilder(Context context) {
		return new TrackerManagerBuilder(context);
	}

	/**
	 * Queries all trackers and initializes their internal enable state if needed.
	 */
	private void initTrackers() {
		// Each provider name is a preference key, so trackers that share a name (for example every
		// Firebase-based tracker, all "firebase") share one persisted state.
		for (TrackingProvider tracker : trackers) {
			// get the tracker name
			String name = tracker.getProviderName();

			// Without a filter nothing is persisted here. getSetting's default of true then
			// enables every tracker that has no stored value.
			if (null != filter) {
				// no decision has been persisted for this tracker yet
				if (!settings.hasSetting(name)) {
					// call the filter and convert the runtime decision into persistent settings
					boolean enabled = filter.accept(name);
					// The filter decides only once per name. Later filter changes have no effect
					// while a stored value exists.
					settings.putSetting(name, enabled);
				}
			}

			// apply settings
			tracker.setDebugLogging(settings.isDebugTrackingEnabled());
			// A value stored by setTrackingEnabled overrides the filter's result from then on.
			tracker.setEnabled(settings.getSetting(name, true));
		}
	}

	/**
	 * Public method to set the enabled state of the manager's trackers.
	 *
	 * @param enabled the state
	 * @param names   optional list of tracker names (given by TrackingProvider#getProviderName). if not set, will apply to all
	 */
	public void setTrackingEnabled(boolean enabled, String... names) {
		// Reads the volatile field once, so the loop works on one consistent array.
		TrackingProvider[] trackersArray = trackers;
		// Null or empty names mean all trackers. Names that match no tracker change and persist
		// nothing.
		List<String> trackersList = (null != names && names.length > 0) ? Arrays.asList(names) : null;

		for (TrackingProvider tracker : trackersArray) {
			if (null == trackersList || trackersList.contains(tracker.getProviderName())) {
				tracker.setEnabled(enabled);
				// initTrackers applies the persisted value on the next start, and it keeps the
				// filter from being asked again.
				settings.putSetting(tracker.getProviderName(), enabled);
			}
		}
	}

	/**
	 * Getting the current state of tracking for any of the trackers.
	 *
	 * @return true if any of the trackers is enabled, false when all are disabled.
	 */
	public boolean isAnyTrackerEnabled() {
		TrackingProvider[] trackersArray = trackers;
		for (TrackingProvider tracker : trackersArray) {
			if (tracker.isEnabled()) {
				return true;
			}
		}

		// With no trackers configured this returns false.
		return false;
	}

	/**
	 * Dispatches the tracking params to all tracking providers that have been configured.
	 *
	 * @param params the tracking parameters that will be tracked.
	 */
	public void track(TrackerParams params) {
		// The manager calls dispatch on every tracker, enabled or not; it does not check isEnabled
		// itself.
		TrackingProvider[] trackersArray = trackers;
		for (TrackingProvider tracker : trackersArray) {
			tracker.dispatch(params);
		}
	}

	/**
	 * The Filter interface that can be provided to the TrackerManager. The manager will invoke
	 * this interface and use a boolean determine if a specific tracker should be enabled or not.
	 * <p>
	 * Implementations can for example use a build config field to determine if disable or enable a
	 * tracker based on the build type.
	 * <p>
	 * The filter is not called by the manager if there is a persisted value for the given tracker
	 */
	public interface Filter {
		boolean accept(String trackerName);
	}

	/**
	 * Builder for a TrackerManager
	 */
	public static class TrackerManagerBuilder {
		private final List<TrackingProvider> trackers = new ArrayList<>();
		private final Context appContext;
		private Filter filter;

		/**
		 * Creates a TrackerManagerBuilder with the corresponding arguments
		 */
		public TrackerManagerBuilder(Context context) {
			// Keeps only the application context, so the manager does not hold the Activity or
			// Service that was passed in.
			this.appContext = context.getApplicationContext();
		}

		public TrackerManagerBuilder addTrackers(TrackingProvider... targets) {
			// Trackers are initialized and dispatched in the order added. Adding the same instance
			// twice dispatches to it twice.
			Collections.addAll(trackers, targets);

			return this;
		}


		/**
		 * Creates the TrackerManager based on this builder
		 */
		public TrackerManager build() {
			return new TrackerManager(this);
		}

		public TrackerManagerBuilder setFilter(TrackerManager.Filter filter) {
			// A null filter is allowed and means no filter.
			this.filter = filter;
			return this;
		}
	}
}
