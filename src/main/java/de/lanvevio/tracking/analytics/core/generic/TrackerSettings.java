package de.lanvevio.tracking.analytics.core.generic;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The TrackerSettings class helps to handle different tracker settings.
 *
 * @see TrackerManager
 */
class TrackerSettings {
	private final Context context;
	private final SharedPreferences trackerPrefs;
	private final SharedPreferences glamourPrefs;

	/**
	 * Constructor
	 */
	TrackerSettings(Context context) {
		this.context = context;
		// Keys in this file are provider names, and values are the enabled state.
		this.trackerPrefs = context.getSharedPreferences("tracker_settings", Context.MODE_PRIVATE);
		this.glamourPrefs = context.getSharedPreferences("glamour_shared_prefs", Context.MODE_PRIVATE);
	}

	/**
	 * Returns the value of the debug tracking shared preference key, false if it is not set.
	 *
	 * @return true if debug tracking is enabled else false
	 */
	boolean isDebugTrackingEnabled() {
		// The debug flag is kept in the app's shared preference file, not in tracker_settings.
		// TrackerManager applies it when trackers are initialized.
		return glamourPrefs.getBoolean("DEBUG_TRACKING", false);
	}

	/**
	 * Checks if there is a key for the given tracker name
	 *
	 * @param trackerName the tracker name
	 * @return true if there is a key in shared preferences that matches the trackername
	 */
	boolean hasSetting(String trackerName) {
		return trackerPrefs.contains(trackerName);
	}

	/**
	 * Method to read the enabled state from shared preferences
	 *
	 * @return the settings value (or given default if no value has been found)
	 */
	boolean getSetting(String trackerName, boolean enabled) {
		return trackerPrefs.getBoolean(trackerName, enabled);
	}

	/**
	 * Method to persist the enabled state of a given tracker
	 *
	 * @param trackerName the tracker name
	 * @param enabled     the new state
	 * @see #getSetting(String, boolean)
	 */
	void putSetting(String trackerName, boolean enabled) {
		// apply() updates the in-memory values at once and writes to disk in the background, so
		// getSetting sees the new value immediately.
		trackerPrefs
				.edit()
				.putBoolean(trackerName, enabled)
				.apply();
	}
}
