/*
 * Feeds the most recent fix of each location batch to an Observable as a LatLng. Batches with no
 * last location emit nothing, and delivery stops once the subscriber disposes.
 */
package io.welsabex.glamour.datasource.local

import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import com.google.android.gms.maps.model.LatLng
import io.reactivex.ObservableEmitter

internal class LocationUpdateCallback(private val emitter: ObservableEmitter<LatLng>) : LocationCallback() {
    override fun onLocationResult(locationResult: LocationResult) {
        if (!emitter.isDisposed) {
            locationResult.lastLocation?.let { emitter.onNext(LatLng(it.latitude, it.longitude)) }
        }
    }
}
