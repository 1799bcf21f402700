/*
 * Sets the User-Agent header on every outgoing request, replacing any existing value. It is built
 * from the app name, version and build type; for example, "My App", "1.2" and "release" give
 * android-my_app-1.2-release.
 */
package io.welsabex.glamour.legacy.network

import okhttp3.Interceptor
import okhttp3.Response

class UserAgentInterceptor(private val appName: String, private val versionName: String, private val buildType: String) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val newRequest = chain.request()
            .newBuilder()
            .header("User-Agent", "android-" + appName.normalizeName() + "-" + versionName + "-" + buildType)
            .build()
        return chain.proceed(newRequest)
    }

    private fun String.normalizeName(): String {
        return replace(" ", "_").toLowerCase()
    }
}
