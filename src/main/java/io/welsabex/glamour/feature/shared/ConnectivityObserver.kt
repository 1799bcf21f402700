/*
 * Tracks whether any Wi-Fi or cellular network is available and exposes the result as a LiveData
 * flag. Construction registers a system network callback right away. The flag starts false and
 * changes as networks appear and disappear, and observers of connected see the latest posted
 * value.
 */
package io.welsabex.glamour.feature.shared

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

class ConnectivityObserver(private val context: Context) {

    private val mutableConnected = MutableLiveData<Boolean>(false)
    val connected: LiveData<Boolean> = mutableConnected

    init {
        observeNetwork()
    }

    private fun observeNetwork() {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        connectivityManager.registerNetworkCallback(
            NetworkRequest.Builder()
                .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
                .build(),
            // Callbacks arrive on a background thread, so values are posted
            object : ConnectivityManager.NetworkCallback() {
                // Holds each network currently reported as available, so losing one of several
                // does not clear the flag. For example, with Wi-Fi and cellular both up, losing
                // Wi-Fi leaves one entry and true is posted.
                private val networks = mutableSetOf<Network>()

                override fun onAvailable(network: Network) {
                    super.onAvailable(network)
                    networks.add(network)
                    mutableConnected.postValue(true)
                }

                override fun onLost(network: Network) {
                    super.onLost(network)
                    networks.remove(network)
                    // The flag is recomputed from the remaining set rather than simply set to
                    // false.
                    mutableConnected.postValue(networks.isNotEmpty())
                }

                // Reports that no matching network was found, so the flag is set to false.
                override fun onUnavailable() {
                    super.onUnavailable()
                    mutableConnected.postValue(false)
                }
            }
        )
    }

}
