/*
 * Turns the fused client's last-location result into a LatLng success. When no location is cached,
 * the result is null and the Maybe completes empty; nothing happens once the subscriber has
 * disposed.
 */
package io.welsabex.glamour.datasource.local

import android.location.Location
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.tasks.OnSuccessListener
import io.reactivex.MaybeEmitter

internal class LocationSuccessListener(private val emitter: MaybeEmitter<LatLng>) : OnSuccessListener<Location> {
    override fun onSuccess(location: Location?) {
        if (!emitter.isDisposed) {
            location?.let { emitter.onSuccess(LatLng(it.latitude, it.longitude)) } ?: emitter.onComplete()
        }
    }
}
