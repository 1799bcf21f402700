package de.lanvevio.tracking.analytics.core.generic;

import de.lanvevio.tracking.TrackerParams;

/**
 * Used to define a callback for tracking dispatching.
 */
public interface TrackingCallback {

	/**
	 * Callback method for tracking function.
	 *
	 * @param params the tracking parameters
	 */
	void onEvent(TrackerParams params);
}
