/*
 * Supplies a new DialogFragment on demand; implementations must not return null.
 */
package de.lanvevio.tracking.analytics;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

public interface AnalyticsDialogFactory {

    @NonNull
    DialogFragment createDialogFragment();

}
