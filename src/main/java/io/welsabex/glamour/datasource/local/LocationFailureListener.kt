/*
 * Forwards a failed location lookup to a Maybe emitter as an error, and skips the call once the
 * subscriber has disposed.
 */
package io.welsabex.glamour.datasource.local

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.tasks.OnFailureListener
import io.reactivex.MaybeEmitter

internal class LocationFailureListener(private val emitter: MaybeEmitter<LatLng>) : OnFailureListener {
    override fun onFailure(e: Exception) {
        if (!emitter.isDisposed) {
            emitter.onError(e)
        }
    }
}
