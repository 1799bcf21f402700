/*
 * Each call returns a fresh AnalyticsDialogFragment, an alert with the analytics message and one
 * OK button.
 */
package de.lanvevio.tracking.analytics;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

public class DefaultAnalyticsDialogFactory implements AnalyticsDialogFactory {

    @NonNull
    @Override
    public DialogFragment createDialogFragment() {
        return new AnalyticsDialogFragment();
    }
}
