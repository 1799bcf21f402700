package io.welsabex.glamour.legacy.network

import android.content.Context
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Interceptor allowing the app to stop API calls when the device does not have internet connection
 */
class ConnectivityInterceptor(context: Context) :
    Interceptor {

    private val connectivityChecker = ConnectivityChecker(context)

    /**
     * Throwing before proceed means the request is never sent. NoConnectivityException is an
     * IOException, so the call fails the same way an I/O error does.
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        if(!connectivityChecker.isConnected()) {
            throw NoConnectivityException()
        }

        return chain.proceed(chain.request())
    }
}
