/*
 * Registers app-wide Koin singletons: Firebase auth, database and remote config, plus helpers,
 * some built from them. Each single is created lazily on first lookup and then shared, so
 * declaration order does not matter, e.g. RemoteConfigHelper can precede FirebaseRemoteConfig.
 * Remote config receives default settings once, at creation.
 */
package io.welsabex.glamour.di.koin

import android.content.Context

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

import io.welsabex.glamour.datasource.google.RemoteConfigHelper
import io.welsabex.glamour.datasource.google.ScratchDataSource
import io.welsabex.glamour.datasource.local.InstanceIdRepository

import org.koin.dsl.module

object AppModules {
    val module = module {
        single { InstanceIdRepository() }
        single { ScratchDataSource(get<FirebaseDatabase>()) }
        single { FirebaseAuth.getInstance() }
        single { FirebaseDatabase.getInstance() }
        single { RemoteConfigHelper(get<Context>(), get<FirebaseRemoteConfig>()) }
        single {
            FirebaseRemoteConfig.getInstance().apply {
                setConfigSettingsAsync(FirebaseRemoteConfigSettings.Builder().build())
            }
        }
    }
}
