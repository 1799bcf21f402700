/*
 * Builds the shared Retrofit on top of the OkHttpClient that Koin provides. It uses an RxJava 2
 * call adapter that subscribes calls on the io scheduler, plus two converters. Other factories
 * create service interfaces from this instance, and some of them copy it with newBuilder to use a
 * different base URL.
 */
package io.welsabex.glamour.di.koin

import okhttp3.MediaType.Companion.toMediaType
import io.welsabex.glamour.legacy.network.baseUrl
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import io.reactivex.schedulers.Schedulers
import io.welsabex.glamour.legacy.network.BufferedSourceConverterFactory
import kotlinx.serialization.json.Json
import okhttp3.MediaType
import okhttp3.OkHttpClient
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

object RetrofitFactory {
    fun create(scope: Scope, parameters: DefinitionParameters): Retrofit {
        // Retrofit tries converter factories in the order they are added.
        // BufferedSourceConverterFactory therefore gets the first chance at each body type, and
        // the kotlinx JSON converter, for "application/json", handles the types it declines.
        val retrofit = Retrofit.Builder()
            .client(scope.get(OkHttpClient::class, null, null))
            .addConverterFactory(BufferedSourceConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
            .addConverterFactory(
                Json.Default.asConverterFactory(
                    "application/json".toMediaType(),
                ),
            )
            .baseUrl(baseUrl("https://content-api.example/"))
            .build()

        return retrofit
    }
}
