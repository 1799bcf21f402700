/*
 * Gates the camera launch behind the runtime camera permission. openCameraWithPermissionCheck
 * launches at once when granted; otherwise it stores a pending request and asks. The fragment must
 * forward the result to handleCameraPermissionResult, which proceeds or shows a denial message.
 * The pending request is one file-level slot, so a second request before the result replaces the
 * first.
 */
package io.welsabex.glamour.feature.account.profile.ui

import android.Manifest
import android.net.Uri
import permissions.dispatcher.PermissionUtils

private val CAMERA_PERMISSIONS = arrayOf(Manifest.permission.CAMERA)
private const val CAMERA_REQUEST = 0

private var pendingRequest: permissions.dispatcher.PermissionRequest? = null

fun ProfileFragment.handleCameraPermissionResult(
    requestCode: Int,
    grantResults: IntArray
) {

    when (requestCode) {
        CAMERA_REQUEST -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                pendingRequest?.proceed()
            } else {
                // No rationale after a denial is treated as never ask again.
                if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *CAMERA_PERMISSIONS)) {
                    showCameraNeverAskAgainMessage()
                } else {
                    showCameraDeniedMessage()
                }
            }
            pendingRequest = null
        }
    }
}


fun ProfileFragment.openCameraWithPermissionCheck(
    uri: Uri
) {

    if (PermissionUtils.hasSelfPermissions(
            requireActivity(),
            *CAMERA_PERMISSIONS
        )
    ) {
        launchCamera(uri)
    } else {
        pendingRequest = CameraPermissionRequest(this, uri)
        requestPermissions(CAMERA_PERMISSIONS, CAMERA_REQUEST)
    }
}
