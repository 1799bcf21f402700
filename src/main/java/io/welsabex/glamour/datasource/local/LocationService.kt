/*
 * Provides the device location and GPS provider state as RxJava streams over the fused location
 * client, the settings client and a broadcast receiver. The settings check and the update stream
 * both read one shared, mutable LocationRequest at subscription time, so getFirstLocation sets its
 * priority first. It then tries the cached location, and if there is none it checks settings and
 * waits for one live update. Each call rechecks permission using the consent flag.
 */
package io.welsabex.glamour.datasource.local

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.location.LocationManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataReactiveStreams
import androidx.lifecycle.liveData
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.maps.model.LatLng
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.welsabex.glamour.BuildConfig
import io.welsabex.glamour.feature.shared.isLocationPermissionGranted
import io.welsabex.glamour.interactor.ConfigInteractor

class LocationService(
        private val context: Context,
        private val configInteractor: ConfigInteractor
) {

    /**
     * Intervals are in milliseconds: updates are requested every 20000 ms (10000 * 2) and accepted
     * no faster than every 15000 ms (10000 * 1.5, truncated to Long). Low power is the priority
     * until setPriority changes it.
     */
    private val locationRequest: LocationRequest = LocationRequest.create().apply {
        setInterval(10000 * 2L)
        setFastestInterval((10000 * 1.5).toLong())
        setPriority(LocationRequest.PRIORITY_LOW_POWER)
    }

    private val fusedLocationClient by lazy {
        LocationServices.getFusedLocationProviderClient(context)
    }

    private val settingsClient by lazy {
        LocationServices.getSettingsClient(context)
    }

    /**
     * Mutates the shared request, so the choice persists for later subscriptions to the settings
     * check and update stream until the next call.
     */
    private fun setPriority(highAccuracy: Boolean) {
        val priority = if (highAccuracy) {
            LocationRequest.PRIORITY_HIGH_ACCURACY
        } else {
            LocationRequest.PRIORITY_LOW_POWER
        }
        locationRequest.setPriority(priority)
    }

    /**
     * Built once but cold: each subscription asks the fused client for its last location again,
     * and a null location completes the Maybe empty.
     */
    private val lastLocation: Maybe<LatLng> = Maybe.create<LatLng> { emitter ->
        with(fusedLocationClient.lastLocation) {
            addOnSuccessListener(LocationSuccessListener(emitter))
            addOnFailureListener(LocationFailureListener(emitter))
        }
    }
    /**
     * Checks the device settings against the request as configured at subscription time. It
     * completes if they are satisfied and errors with the client's exception otherwise.
     */
    private val settingsCompletable: Completable = Completable.create { emitter ->
        val builder = LocationSettingsRequest.Builder().addLocationRequest(locationRequest)

        with(settingsClient.checkLocationSettings(builder.build())) {
            addOnSuccessListener(SettingsSuccessListener(emitter))
            addOnFailureListener(SettingsFailureListener(emitter))
        }
    }

    /**
     * Streams every update until disposed. The cancellable removes the callback, so when
     * firstOrError takes one value, the updates also stop.
     */
    private val locationUpdates: Observable<LatLng> = Observable.create<LatLng> { emitter ->
        val callback = LocationUpdateCallback(emitter)
        fusedLocationClient.requestLocationUpdates(locationRequest, callback, null)

        emitter.setCancellable {
            fusedLocationClient.removeLocationUpdates(callback)
        }
    }

    fun getFirstLocation(highAccuracy: Boolean): Single<LatLng> {
        // Must run before subscription so that the settings check and the update stream use the
        // requested priority.
        setPriority(highAccuracy)

        // Without a last known location, check the settings and wait for the first update
        return lastKnownLocation().switchIfEmpty(
                settingsCompletable.andThen(locationUpdates).firstOrError())
    }

    fun hasLocationPermission() = context.isLocationPermissionGranted(configInteractor.hasLocationConsent())

    /**
     * Emits the GPS provider's enabled state immediately on subscribe, then again on each
     * providers-changed broadcast. Disposal unregisters the receiver.
     */
    val providerStatus: Observable<Boolean> = Observable.create<Boolean> { emitter ->
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

        val receiver = ProviderChangeReceiver(emitter, locationManager)
        emitter.setCancellable {
            context.unregisterReceiver(receiver)
        }

        context.registerReceiver(
                receiver,
                IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION).apply {
                    addCategory(Intent.CATEGORY_DEFAULT)
                }
        )
        if (!emitter.isDisposed) {
            emitter.onNext(locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER))
        }
    }

    fun lastKnownLocation(): Maybe<LatLng> =
            if (hasLocationPermission())
                lastLocation
            else
                Maybe.error(IllegalStateException("Location service permission not granted"))

    /**
     * The one-shot Maybe delivers at most one location into the LiveData. Without permission, the
     * LiveData emits the configured default location instead.
     */
    fun getLastLocationLiveData(): LiveData<LatLng> =
            if (hasLocationPermission())
                LiveDataReactiveStreams.fromPublisher(lastLocation.toFlowable())
            else
                liveData { emit(BuildConfig.MAP_DEFAULT_LOCATION) }
}
