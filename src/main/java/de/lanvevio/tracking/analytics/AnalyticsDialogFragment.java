package de.lanvevio.tracking.analytics;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import de.lanvevio.tracking.MessageResources;

/**
 * Shows a one-button notice whose text comes from MessageResources.messageResId.
 */
public class AnalyticsDialogFragment extends DialogFragment {

    /**
     * Prepares the dialog.
     *
     * @param savedInstanceState A {@link Bundle} that contains bundle data.
     * @return The constructed {@link Dialog}.
     */
    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable final Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
            .setMessage(MessageResources.messageResId)
            .setPositiveButton(android.R.string.ok, (dialog, which) -> dialog.dismiss())
            .create();
    }
}
