/*
 * Wraps a deferred camera launch for the permission flow; the fragment is held weakly, so proceed
 * does nothing once it is collected.
 */
package io.welsabex.glamour.feature.account.profile.ui

import android.net.Uri
import java.lang.ref.WeakReference

internal class CameraPermissionRequest(
    target: ProfileFragment,
    private val uri: Uri
) : permissions.dispatcher.PermissionRequest {
    private val target: WeakReference<ProfileFragment> = WeakReference(target)

    override fun proceed() {
        target.get()?.launchCamera(uri)
    }


}
