/*
 * On each broadcast it receives, re-reads whether the GPS provider is enabled and pushes that
 * Boolean to the observable. It ignores the intent's contents; the registering code's filter
 * decides which broadcasts arrive.
 */
package io.welsabex.glamour.datasource.local

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import io.reactivex.ObservableEmitter

internal class ProviderChangeReceiver(
        private val emitter: ObservableEmitter<Boolean>,
        private val locationManager: LocationManager
) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (!emitter.isDisposed) {
            emitter.onNext(locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER))
        }
    }
}
