/*
 * Starts a local BackendServer and Koin under Robolectric, builds GlamourRepository from
 * AppModules2.appModule plus a small test module, and checks that getConfig and getNotices bring
 * back the server's data. setUp puts the server's base URL into the glamour.backend system
 * property before Koin starts, and tearDown clears it last.
 */
package io.welsabex.glamour.repository.glamour

import android.app.Application
import io.welsabex.glamour.di.koin.AppModules2
import io.welsabex.glamour.feature.shared.resources.ResourcesProvider
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubserver.BackendServer

/** The app's Retrofit interfaces, wired by its Koin module, read the backend replacement's answers. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GlamourRepositoryTest {
    private lateinit var server: BackendServer

    @Before
    fun setUp() {
        server = BackendServer.start(0)
        System.setProperty("glamour.backend", server.baseUrl())
        startKoin {
            androidContext(RuntimeEnvironment.getApplication())
            modules(AppModules2.appModule, module {
                single { ResourcesProvider(get()) }
                // Each get() is resolved from the Koin graph, so all five constructor arguments
                // must come from appModule or the ResourcesProvider above.
                single { GlamourRepository(get(), get(), get(), get(), get()) }
            })
        }
    }

    @After
    fun tearDown() {
        // Stopping the global Koin is needed because startKoin in the next setUp throws if one is
        // still running.
        stopKoin()
        server.stop()
        System.clearProperty("glamour.backend")
    }

    @Test
    fun configAndNoticesComeFromTheServer() {
        val repository = GlobalContext.get().get<GlamourRepository>()

        val config = repository.getConfig("de").blockingGet()
        assertTrue(config.faqHtml.contains("Häufige Fragen"))

        val notices = repository.getNotices("de").blockingGet()
        assertTrue(notices.isNotEmpty())
        assertTrue(notices.all { it.url.isNotEmpty() })
    }
}
