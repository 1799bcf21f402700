/*
 * Covers the app's start paths. The launcher's splash screen is followed through to the main
 * screen, and a push's type extra and a deep link are routed to their screens. Selecting a bottom
 * tab drives the child nav host. Other tests cover the global Rx error handler's toast, force
 * update from the config's minimum version, and the error screen with its retry while the backend
 * is down. Each test reads the main navigation's destination or the shown texts on a fresh backend
 * and app from the base class.
 */
package io.welsabex.glamour

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.widget.Button
import androidx.fragment.app.FragmentActivity
import androidx.navigation.Navigation
import com.google.android.material.bottomnavigation.BottomNavigationView
import de.lanvevio.android.R
import io.reactivex.exceptions.UndeliverableException
import io.reactivex.plugins.RxJavaPlugins
import io.welsabex.glamour.feature.main.dataprovider.MainDataProvider
import io.welsabex.glamour.feature.main.ui.MainActivity
import io.welsabex.glamour.feature.splashscreen.SplashScreenActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubserver.BackendServer
import java.net.SocketTimeoutException

/** The start jobs: the launcher, a push's type, deep links, force update, config error and retry and the home tabs. */
class StartJobsTest : JobTest() {

    private val app get() = RuntimeEnvironment.getApplication()

    private fun screenTexts(activity: Activity) = texts(activity.window.decorView)

    @Test
    fun launcherShowsTheHomeScreenWithTheServersFeed() {
        // launch follows every started activity, so the splash screen's hand-over makes
        // MainActivity the one returned.
        val activity = launch(Intent(app, SplashScreenActivity::class.java).setAction(Intent.ACTION_MAIN))
        assertTrue(activity is MainActivity)
        assertEquals(R.id.homeFragment, destination(activity))
        assertTrue(screenTexts(activity).contains("Die Frühlingstrends 2024"))
    }

    @Test
    fun pushTypeAndDeepLinkReachTheirScreens() {
        // The push carries a deep link in its type extra; the splash screen must route it just as
        // a direct VIEW intent is routed below.
        val push = launch(Intent(app, SplashScreenActivity::class.java).putExtra("type", "glamour://openfaq"))
        assertEquals(R.id.helpFragment, destination(push))
        val link = launch(Intent(Intent.ACTION_VIEW, Uri.parse("glamour://openprivacy"), app, MainActivity::class.java))
        assertEquals(R.id.privacyFragment, destination(link))
    }

    @Test
    fun bottomTabsOpenTheirScreens() {
        val activity = launch(Intent(app, MainActivity::class.java))
        val tabs = views(activity.window.decorView).filterIsInstance<BottomNavigationView>().first()
        // The tab's screen belongs to the child nav host, so it is checked there, not on the main
        // navigation.
        tabs.selectedItemId = R.id.dealsTabFragment
        waitUntil { tabs.selectedItemId == R.id.dealsTabFragment }
        val child = Navigation.findNavController(activity, R.id.nav_host_child_fragment)
        waitUntil { child.currentDestination?.id == R.id.dealsTabFragment }
        waitUntil { screenTexts(activity).contains("20 % auf Pflege") }
    }

    @Test
    fun networkErrorNoOneHandledOnAWorkerThreadShowsTheConnectionToast() {
        // The error is raised on a separate thread and joined, so it arrives off the main thread;
        // the toast is only read after idling, which lets main-thread work posted by the handler
        // run.
        Thread { RxJavaPlugins.onError(UndeliverableException(SocketTimeoutException())) }.apply { start(); join() }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(app.getString(R.string.connection_error), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun newerMinimumVersionShowsForceUpdate() {
        // The config is changed before launch, when the app loads it, so the raised minimum
        // version leads to force update.
        config().addProperty("minimumAndroidVersion", "10.0.0")
        val activity = launch(Intent(app, MainActivity::class.java))
        assertEquals(R.id.forceUpdateFragment, destination(activity))
        views(activity.window.decorView).first { it.isShown && it is Button && it.text == app.getString(R.string.force_update_button) }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("market://details?id=${app.packageName}", shadowOf(activity).nextStartedActivity.dataString)
        val screen = (activity as FragmentActivity).supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment!!
        // Detaching and then attaching with commitNow destroys and recreates the fragment's view
        // synchronously.
        screen.parentFragmentManager.beginTransaction().detach(screen).commitNow()
        screen.parentFragmentManager.beginTransaction().attach(screen).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull("the store opens once, not again when the screen's view is made anew", shadowOf(activity).nextStartedActivity)
        // Back on force update must finish the activity instead of leaving the screen.
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun configThatCannotLoadShowsTheErrorScreenAndRetryLoadsIt() {
        // The port is kept so the restarted server answers at the base URL the app was given
        // through the system property.
        val port = server.port()
        server.stop()
        val activity = launch(Intent(app, MainActivity::class.java))
        assertEquals(R.id.errorFragment, destination(activity))
        server = BackendServer.start(port)
        // The first shown view with a click listener is taken as the retry control.
        views(activity.window.decorView).first { it.isShown && it.hasOnClickListeners() }.performClick()
        // No user is signed in here, so success is read as MainDataProvider's login LiveData
        // reaching false after the retry.
        waitUntil { get<MainDataProvider>().isLoggedIn().value == false }
    }
}
