/*
 * Sets up process-wide services once when the app process starts. It starts dependency injection,
 * sets up Firebase with on-disk database caching and loads Joda time zone data. It then installs a
 * global RxJava error handler and starts mobile ads and consent-SDK logging. Firebase has to be
 * initialized before its database instance is fetched.
 */
package io.welsabex.glamour

import android.app.Application
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.widget.Toast
import com.google.android.gms.ads.MobileAds
import com.google.firebase.FirebaseApp
import com.google.firebase.database.FirebaseDatabase
import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK
import de.lanvevio.android.R
import io.reactivex.exceptions.UndeliverableException
import io.reactivex.plugins.RxJavaPlugins
import io.welsabex.glamour.di.koin.KoinModules
import io.welsabex.glamour.legacy.network.NoConnectivityException
import net.danlew.android.joda.JodaTimeAndroid
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.startKoin
import java.io.IOException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException

class WelsabexApp : Application() {

    override fun onCreate() {
        super.onCreate()
        initKoin()
        initFirebase()
        JodaTimeAndroid.init(this)
        initRxErrorHandler()
        MobileAds.initialize(this)
        initOneTrustLogging()
    }

    private fun initOneTrustLogging() {
        OTPublishersHeadlessSDK.enableOTSDKLog(-1)
    }

    private fun initFirebase() {
        FirebaseApp.initializeApp(this)
        // Persistence must be enabled before any other use of the database instance, or Firebase
        // throws, so this stays right after initialization.
        FirebaseDatabase.getInstance().setPersistenceEnabled(true)
    }

    private fun initKoin() {
        // startKoin sets one global context and fails if called again; Application.onCreate runs
        // once per process, which fits that rule.
        startKoin {
            androidLogger()
            androidContext(this@WelsabexApp)
            modules(KoinModules.modules)
        }
    }

    // Undelivered network errors show a connection toast.
    private fun initRxErrorHandler() {
        // Setting a handler replaces RxJava's default, which would pass the error to the thread's
        // uncaught-exception handler; errors that do not match the network causes below reach no
        // branch and stop here.
        RxJavaPlugins.setErrorHandler { error ->
            if (error is UndeliverableException &&
                (
                    error.cause is NoConnectivityException ||
                        error.cause is IOException ||
                        error.cause is SocketException ||
                        error.cause is SocketTimeoutException ||
                        error.cause is UnknownHostException ||
                        error.cause is TimeoutException
                    )
            ) {
                // A cause with no message is logged as an empty string.
                val message = error.cause?.message ?: ""
                Log.e("Unhandled Exception", message)
                UnhandledException(message)
                // RxJava may call the handler on any thread, and a Toast needs a looper thread, so
                // it is posted to the main looper.
                Handler(Looper.getMainLooper()).post {
                    Toast.makeText(
                        applicationContext,
                        this.getString(R.string.connection_error),
                        Toast.LENGTH_SHORT
                    ).show()
                }
                // The error is not passed on, so a network failure does not end the process.
            }
        }
    }

    private inner class UnhandledException(msg: String) : RuntimeException(msg)
}
