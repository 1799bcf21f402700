/*
 * Uses the system ConnectivityManager to report whether the active network is connected.
 */
package io.welsabex.glamour.legacy.network

import android.content.Context
import android.net.ConnectivityManager

/**
 * Answers whether the device currently has a connected network.
 */
class ConnectivityChecker(context: Context) {

    private val connectivityManager =
        context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /**
     * With no active network the info is null, and the == true check turns that into false.
     */
    @Suppress("DEPRECATION")
    fun isConnected(): Boolean = connectivityManager.activeNetworkInfo?.isConnected == true
}
