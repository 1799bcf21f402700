/*
 * Completes the settings Completable once the location settings check succeeds. It ignores the
 * response contents and does nothing after disposal.
 */
package io.welsabex.glamour.datasource.local

import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.tasks.OnSuccessListener
import io.reactivex.CompletableEmitter

internal class SettingsSuccessListener(private val emitter: CompletableEmitter) : OnSuccessListener<LocationSettingsResponse> {
    override fun onSuccess(response: LocationSettingsResponse?) {
        if (!emitter.isDisposed) {
            emitter.onComplete()
        }
    }
}
