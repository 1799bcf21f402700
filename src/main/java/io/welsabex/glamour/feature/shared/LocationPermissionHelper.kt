/*
 * Drives the location permission flow for a fragment: requesting the permission, showing rationale
 * dialogs and interpreting the result. Whether fine or coarse location is requested is read from
 * configInteractor.hasLocationConsent() each time. requestLocationPermission either asks directly
 * or shows LocationRationaleDialog, whose OK button asks from the parent fragment. That fragment
 * must then pass its onRequestPermissionsResult data to handlePermissionResult, which tracks the
 * outcome and may show SettingsRationaleDialog.
 */
package io.welsabex.glamour.feature.shared

import android.content.DialogInterface
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import de.lanvevio.android.R
import io.welsabex.glamour.analytics.AppTracker
import io.welsabex.glamour.interactor.ConfigInteractor
import org.koin.java.KoinJavaComponent

class LocationPermissionHelper(
    private val intents: IntentHelper,
    private val appTracker: AppTracker,
    private val configInteractor: ConfigInteractor
) {

    /**
     * Shown when the user can no longer be prompted. The positive button opens this app's page in
     * the system settings, and the negative button only closes the dialog.
     */
    class SettingsRationaleDialog(
        // The default lets Android recreate the dialog (after a rotation) with no arguments.
        private val intents: IntentHelper = KoinJavaComponent.get(IntentHelper::class.java)
    ) : DialogFragment() {

        override fun onCreateDialog(savedInstanceState: Bundle?): AlertDialog {
            return MaterialAlertDialogBuilder(requireContext(), R.style.PermissionsAlertDialog)
                .setMessage(R.string.shopfinder_permission_rationale_never_ask_again)
                .setPositiveButton(R.string.shopfinder_permission_settings) { _: DialogInterface, _: Int ->
                    startActivity(intents.createAppSettingsIntent(requireContext()))
                }
                .setNegativeButton(R.string.shopfinder_permission_cancel, null)
                .create()
        }

    }

    /**
     * Explains why location is needed. OK reissues the request from the parent fragment, so the
     * result goes to the fragment hosting this dialog, not to the dialog itself.
     */
    class LocationRationaleDialog(
        // The default, the callers' value, lets Android recreate the dialog with no arguments.
        private val fineLocation: Boolean = KoinJavaComponent.get<ConfigInteractor>(ConfigInteractor::class.java).hasLocationConsent()
    ) : DialogFragment() {

        override fun onCreateDialog(savedInstanceState: Bundle?): AlertDialog {
            return MaterialAlertDialogBuilder(requireContext())
                .setMessage(R.string.shopfinder_permission_rationale)
                .setPositiveButton(R.string.all_ok) { _: DialogInterface, _: Int ->
                    parentFragment?.requestPermissions(
                        getLocationPermissions(fineLocation),
                        REQUEST_LOCATION_PERMISSIONS
                    )
                }.create()
        }

    }

    /**
     * Returns null for any other request code. Returns false when the permission is denied and no
     * rationale may be shown, after showing the settings dialog. Returns true when the permission
     * is granted, or when it is denied but the system would still allow asking again. Only the
     * first permission in the array is checked for rationale. An empty grantResults has no denied
     * entry, so it counts as granted.
     */
    fun handlePermissionResult(
        fragment: Fragment,
        requestCode: Int,
        grantResults: IntArray
    ): Boolean? {
        if (requestCode == REQUEST_LOCATION_PERMISSIONS) {
            return if (grantResults.any { it == PackageManager.PERMISSION_DENIED }) {
                if (!fragment.shouldShowRequestPermissionRationale(
                        getLocationPermissions(configInteractor.hasLocationConsent())[0]
                    )
                ) {
                    SettingsRationaleDialog(intents).show(
                        fragment.childFragmentManager,
                        "rationale"
                    )
                    appTracker.trackDeniedLocationAccess()
                    false
                } else {
                    appTracker.trackDeniedLocationAccess()
                    true
                }
            } else {
                appTracker.trackAllowedLocationAccess()
                true
            }
        }
        return null //Unknown request code
    }

    fun requestLocationPermission(fragment: Fragment) {
        if (fragment.shouldShowRequestPermissionRationale(
                getLocationPermissions(configInteractor.hasLocationConsent())[0]
            )
        ) {
            LocationRationaleDialog(configInteractor.hasLocationConsent())
                .show(fragment.childFragmentManager, "rationale")
        } else {
            fragment.requestPermissions(
                getLocationPermissions(configInteractor.hasLocationConsent()),
                REQUEST_LOCATION_PERMISSIONS
            )
        }
    }

}
