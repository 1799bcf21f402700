/*
 * Builds the app's Koin dependency graph: platform services, repositories, RxJava schedulers,
 * camera access and a cached ExoPlayer data source. A `single` block builds one shared instance
 * the first time it is requested. A `factory` block builds a fresh instance on every request. Koin
 * fills each bare `get()` by matching the constructor parameter type against all modules in
 * `modules`, so each of those types must be bound somewhere in that list.
 */
package io.welsabex.glamour.di.koin

import android.content.Context.MODE_PRIVATE
import com.google.android.exoplayer2.upstream.cache.CacheDataSourceFactory
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory
import com.google.android.exoplayer2.util.Util
import io.reactivex.Scheduler
import io.welsabex.glamour.WelsabexApp
import io.welsabex.glamour.app.ActivityProvider
import io.welsabex.glamour.app.ActivityTracker
import io.welsabex.glamour.datasource.local.LocationService
import io.welsabex.glamour.datasource.local.settings.LocalSettingsSource
import io.welsabex.glamour.datasource.net.bitmap.BitmapDataSource
import io.welsabex.glamour.feature.AppActiveState
import io.welsabex.glamour.feature.main.ui.IRLSessionWrapper
import io.welsabex.glamour.feature.shared.ConnectivityObserver
import io.welsabex.glamour.feature.shared.IntentHelper
import io.welsabex.glamour.feature.shared.LocationPermissionHelper
import io.welsabex.glamour.feature.shared.resources.ResourcesProvider
import io.welsabex.glamour.feature.shared.ui.ScrollFlowListener
import io.welsabex.glamour.feature.videoplayer.ui.VideoPlayer
import io.welsabex.glamour.legacy.rating_dialog.RatingDialog
import io.welsabex.glamour.repository.auth.AuthRepository2
import io.welsabex.intercomwrapper.IntercomClient
import java.io.File
import java.util.concurrent.Executor
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

object KoinModules {

    private val defaultModule = module {
        single {
            RatingDialog(
                androidContext()
            )
        }
        single { androidContext().getSharedPreferences("glamour_shared_prefs", MODE_PRIVATE) }
        // Koin returns this binding only when a caller asks for the qualifier
        // named("glamour_purchases"). An unqualified SharedPreferences request gets the definition
        // above.
        single(named("glamour_purchases")) {
            androidContext().getSharedPreferences(
                "glamour_shared_prefs",
                MODE_PRIVATE
            )
        }

        single { io.noties.markwon.Markwon.create(androidContext()) }
        single { LocalSettingsSource(androidContext()) }
        single { AuthRepository2(get(), get()) }
        single {
            LocationService(
                androidContext(),
                get()
            )
        }
        single { ConnectivityObserver(androidContext()) }

        // Both schedulers have the Scheduler type, so callers must inject them by these exact
        // qualifier strings. An unqualified Scheduler request finds no match here.
        single<Scheduler>(named("AppModule/IO_SCHEDULER")) { io.reactivex.schedulers.Schedulers.io() }
        single<Scheduler>(named("AppModule/UI_SCHEDULER")) { io.reactivex.android.schedulers.AndroidSchedulers.mainThread() }

        // Because this is a factory, each injection looks up the main-thread executor for the
        // application context again.
        factory<Executor> { androidx.core.content.ContextCompat.getMainExecutor(androidContext()) }
        // This holds the ListenableFuture that getInstance returns, not the provider itself, so
        // consumers must wait for it to complete.
        single { androidx.camera.lifecycle.ProcessCameraProvider.getInstance(androidContext()) }
        single { IRLSessionWrapper(get()) }

        // Network reads go through the HTTP factory, whose user agent is built from the package
        // name. The cache wrapper keeps the fetched data under cacheDir/movz.
        single<DataSource.Factory> {
            val dataSourceFactory = DefaultDataSourceFactory(
                androidContext(),
                null,
                DefaultHttpDataSourceFactory(Util.getUserAgent(androidContext(), androidContext().packageName), null)
            )
            // The evictor removes least-recently-used entries once the cache grows past 50 * 1024
            // * 1024 = 52,428,800 bytes. Keeping this in a single matters because ExoPlayer lets
            // only one SimpleCache use a directory at a time.
            val downloadCache = SimpleCache(
                File(androidContext().cacheDir, "movz"), LeastRecentlyUsedCacheEvictor(50L * 1024 * 1024), com.google.android.exoplayer2.database.ExoDatabaseProvider(androidContext()))
            CacheDataSourceFactory(
                downloadCache,
                dataSourceFactory,
                2
            )
        }

        // Because this is a factory, every injection point gets its own VideoPlayer instead of
        // sharing one.
        factory { VideoPlayer(get(), get()) }
        single { AppActiveState(androidContext()) }
        single { BitmapDataSource(androidContext()) }
        single { ResourcesProvider(androidContext()) }
        single { IntentHelper() }
        single { LocationPermissionHelper(get(), get(), get()) }
        single { IntercomClient() }
        single { ScrollFlowListener() }
        // The binding uses the ActivityProvider interface, so callers depend on that interface
        // rather than on ActivityTracker.
        single<ActivityProvider> {
            // The cast throws ClassCastException if the application context is not a WelsabexApp.
            ActivityTracker(androidContext() as WelsabexApp)
        }
    }

    /**
     * Definitions can satisfy each other's get() calls only when their modules are loaded together
     * from this list.
     */
    val modules: List<Module> = listOf(
        defaultModule,
        KoinModules3.module,
        AppModules2.appModule,
        AppModules.module,
        AppModule.create(),
        KoinModules2.module,
        AnalyticsModule.getModule()
    )
}
