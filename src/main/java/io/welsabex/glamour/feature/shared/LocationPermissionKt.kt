/*
 * Maps the fine-location flag to a one-element permission array and checks that permission against
 * a context.
 */
package io.welsabex.glamour.feature.shared

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

/**
 * Request code shared by the permission requests and handlePermissionResult.
 */
const val REQUEST_LOCATION_PERMISSIONS = 1547

fun getLocationPermissions(fineLocation:Boolean) =
    buildLocationPermissions(fineLocation)

/**
 * Checks only element 0, the single permission built: true asks about fine location, false about
 * coarse location.
 */
fun Context.isLocationPermissionGranted(fineLocation: Boolean): Boolean {
    val permissions = buildLocationPermissions(fineLocation)
    return (ContextCompat.checkSelfPermission(
        this,
        permissions[0]
    ) == PackageManager.PERMISSION_GRANTED)
}

private fun buildLocationPermissions(fineLocation: Boolean): Array<String> {
    val haveFineLocationPermission = fineLocation
    val permissions = arrayOf(if (haveFineLocationPermission) ACCESS_FINE_LOCATION else ACCESS_COARSE_LOCATION)
    return permissions
}
