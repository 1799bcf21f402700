/*
 * Declares a single method through which an implementer hands out an Activity.
 */
package io.welsabex.glamour.app;

import android.app.Activity;

public interface ActivityProvider {
    Activity getActivity();
}
