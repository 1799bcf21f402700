package io.welsabex.glamour

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.lifecycle.LiveData
import androidx.navigation.Navigation
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.FirebaseDatabase
import com.google.gson.JsonObject
import de.lanvevio.android.R
import io.reactivex.Single
import io.welsabex.glamour.feature.shared.Result
import io.welsabex.glamour.interactor.MagicSignInInteractor
import io.welsabex.glamour.interactor.UserAuthInteractor
import io.welsabex.glamour.repository.auth.UserAuth
import java.time.Duration
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.BackendServer

/** Creates the manifest's content providers as Android does at the start (Robolectric makes them only when asked). */
fun startProviders() {
    val app = RuntimeEnvironment.getApplication()
    app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers.orEmpty()
        .forEach { app.contentResolver.acquireContentProviderClient(it.authority)?.close() }
}

/** Starts [intent]'s activity as Android would and follows the activities it starts; gives the last one. */
fun launch(start: Intent): Activity {
    var intent = start
    while (true) {
        @Suppress("UNCHECKED_CAST")
        val activity = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
        repeat(20) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(100)
        }
        intent = shadowOf(activity).nextStartedActivity?.takeIf { it.component != null } ?: return activity
    }
}

/** The view and every view below it, in view order. */
fun views(view: View): List<View> =
    listOf(view) + ((view as? ViewGroup)?.let { group -> List(group.childCount) { views(group.getChildAt(it)) }.flatten() } ?: emptyList())

/** The texts the screen shows, in view order (a web view's: the HTML loaded into it). */
fun texts(view: View): List<String> = views(view).filter { it.isShown }.mapNotNull {
    when {
        it is TextView && it.text.isNotBlank() -> it.text.toString()
        it is WebView -> shadowOf(it).lastLoadDataWithBaseURL?.data ?: shadowOf(it).lastLoadData?.data
        else -> null
    }
}

/** The main navigation's current screen. */
fun destination(activity: Activity) = Navigation.findNavController(activity, R.id.nav_host_fragment).currentDestination!!.id

/** Base of the job tests: the backend replacement and the app as it starts (WelsabexApp and its Koin start list). */
@RunWith(RobolectricTestRunner::class)
abstract class JobTest {
    lateinit var server: BackendServer

    @Before
    fun startApp() {
        server = BackendServer.start(0)
        System.setProperty("glamour.backend", server.baseUrl())
        FirebaseAuth::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        FirebaseDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        FirebaseAuth.customTokenResolver = java.util.function.Function { server.redeemSignInToken(it) }
        startProviders()
        // FileProvider keeps the first test's cache folder for the rest of the sandbox.
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    }

    @After
    fun stopApp() {
        try {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        } finally {
            stopKoin()
            FirebaseAuth.customTokenResolver = null
            server.stop()
            System.clearProperty("glamour.backend")
        }
    }

    inline fun <reified T : Any> get(): T = GlobalContext.get().get()

    /** The backend replacement's config, which a test may change before the app loads it. */
    fun config(): JsonObject {
        val content = BackendServer::class.java.getDeclaredField("content").apply { isAccessible = true }.get(server)
        return content.javaClass.getDeclaredField("config").apply { isAccessible = true }.get(content) as JsonObject
    }

    /** Runs the main looper (auth callbacks, LiveData) until [done] holds. */
    fun waitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
    }

    fun <T> await(single: Single<T>): T = single.test().also { o -> waitUntil { o.isTerminated } }.assertNoErrors().values()[0]

    fun <T> awaitError(single: Single<T>): Throwable = single.test().also { o -> waitUntil { o.isTerminated } }.errors()[0]

    /** The first value of [live] that [done] accepts (by default the first finished Result). */
    fun <T> await(live: LiveData<T>, done: (T) -> Boolean = { it !is Result.Loading<*> }): T {
        var last: T? = null
        live.observeForever { last = it }
        waitUntil { last?.let(done) == true }
        return last!!
    }

    /** Signs in the seed user the way the app does: magic mail, then the link's token. */
    fun signInSeedUser(): UserAuth {
        await(get<MagicSignInInteractor>().requestMagicSignIn(SEED_MAIL).toSingleDefault(Unit))
        val token = server.mails().last { it.asJsonObject["to"].asString == SEED_MAIL }.asJsonObject["token"].asString
        return await(get<UserAuthInteractor>().fetchUserAuth(token))
    }

    companion object {
        const val SEED_MAIL = "anna.schmidt@example.de"
    }
}
