/*
 * Builds the OkHttpClient that Retrofit uses. It adds two application interceptors, one for
 * connectivity and one for the user agent, a small on-disk response cache and fixed timeouts. The
 * Android context comes from Koin, so this function must run inside a Koin setup that has an
 * Android context.
 */
package io.welsabex.glamour.di.koin

import de.lanvevio.android.R
import io.welsabex.glamour.legacy.network.ConnectivityInterceptor
import io.welsabex.glamour.legacy.network.UserAgentInterceptor
import java.io.File
import java.util.concurrent.TimeUnit
import okhttp3.Cache
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object OkHttpClientFactory {
    fun create(scope: Scope, parameters: DefinitionParameters): OkHttpClient {
        val builder = OkHttpClient.Builder()
        val context = scope.androidContext()

        // OkHttp runs application interceptors in the order they are added, so the connectivity
        // interceptor sees each request before the user-agent interceptor does.
        builder.addInterceptor(ConnectivityInterceptor(context))
        // The user-agent values are the app name resource plus a fixed version string and build
        // type; they do not come from BuildConfig.
        builder.addInterceptor(
            UserAgentInterceptor(
                scope.androidContext().getString(R.string.app_name),
                "9.1.1(2022011018)",
                "release",
            ),
        )

        val cacheDir = File(scope.androidContext().cacheDir, "cache")
        cacheDir.mkdirs()
        // The cache limit is 512 * 1024 = 524,288 bytes, or 512 KiB, kept in the "cache" subfolder
        // that mkdirs creates above.
        builder.cache(Cache(cacheDir, 512 * 1024L))

        // 20 second timeouts
        builder.connectTimeout(20, TimeUnit.SECONDS)
        builder.readTimeout(20, TimeUnit.SECONDS)
        builder.writeTimeout(20, TimeUnit.SECONDS)

        return builder.build()
    }
}
