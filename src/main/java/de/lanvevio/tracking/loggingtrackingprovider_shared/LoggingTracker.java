package de.lanvevio.tracking.loggingtrackingprovider_shared;

import android.app.Application;

import de.lanvevio.tracking.TrackerParams;
import de.lanvevio.tracking.TrackingProvider;

/**
 * The LoggingTracker is the base TrackingProvider implementation for the debug view.
 */
public abstract class LoggingTracker extends TrackingProvider {

	protected LoggingTracker(LoggingBuilder builder) {
		super(builder);
	}

	@Override
	public final String getProviderName() {
		// Serves as the preference key for the enabled state and as the name setTrackingEnabled
		// matches. Changing it drops the stored state.
		return "debugvieww";
	}

	@Override
	protected void onEnabledChanged(boolean enabled) {
		// not listening to this
	}

	@Override
	public void track(TrackerParams trackerParams) {
	}

	/**
	 * The Builder for specializations of the LoggingTracker
	 */
	public static abstract class LoggingBuilder extends TrackingProviderBuilder<LoggingBuilder> {

		protected LoggingBuilder(Application application) {
			super(application);
		}
	}
}
