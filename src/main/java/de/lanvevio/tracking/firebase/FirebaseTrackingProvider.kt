/*
 * Sends events and user properties to Firebase Analytics. Enabling registers activity lifecycle
 * callbacks that record the resumed activity and count the started activities. A screen_view event
 * goes to setCurrentScreen for the resumed activity, or waits in pendingScreen for the next resume
 * while some activity is started. Other events are logged with a Bundle from createBundle, and the
 * mapper's identify map sets the user id and user properties. Disabling turns collection off and
 * unregisters the callbacks.
 */
package de.lanvevio.tracking.firebase

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.text.TextUtils
import com.google.firebase.analytics.FirebaseAnalytics
import de.lanvevio.tracking.TrackerParams
import de.lanvevio.tracking.firebasetrackingprovider_shared.FirebaseTrackerBase

class FirebaseTrackingProvider constructor(builder: FirebaseBuilder) : FirebaseTrackerBase(builder) {

    private var analytics: FirebaseAnalytics? = null
    private var currentActivity: Activity? = null
    /**
     * Incremented on each activity start and decremented on each stop, never below zero. started
     * is true while this is at least one.
     */
    private var startedCount: Int = 0
    private val started: Boolean get() = startedCount > 0
    /**
     * Holds at most one screen view, and a newer one replaces it. The held view is cleared when it
     * is sent or when any activity stops.
     */
    private var pendingScreen: TrackerParams? = null

    private fun sendScreen(activity: Activity, params: TrackerParams) {
        analytics?.setCurrentScreen(activity, params.name, params.category)
        pendingScreen = null
    }

    /**
     * FirebaseAnalytics is fetched on the first call, which is the first assignment to isEnabled
     * in either direction.
     */
    override fun onEnabledChanged(enabled: Boolean) {
        if (analytics == null) {
            analytics = FirebaseAnalytics.getInstance(context)
        }

        analytics?.setAnalyticsCollectionEnabled(enabled)
        if (enabled) {
            context.registerActivityLifecycleCallbacks(lifecycleCallbacks)
        } else {
            context.unregisterActivityLifecycleCallbacks(lifecycleCallbacks)
            currentActivity = null
        }

    }

    override fun track(tracker: TrackerParams) {
        val trackerParams = mapper.transform(tracker)

        if (trackerParams != null) {
            if ("screen_view".equals(trackerParams.eventName, ignoreCase = true)) {
                if (currentActivity != null) {
                    sendScreen(currentActivity!!, trackerParams)
                } else if (started) {
                    pendingScreen = trackerParams
                }
            } else {
                analytics?.logEvent(trackerParams.eventName, createBundle(trackerParams))
            }
        }

        // Uses the original event rather than the transformed one, and runs even when transform
        // yields null.
        val properties = mapper.toIdentifyMap(tracker)
        if (properties != null) {
            for ((key, value) in properties) {
                if (value == null) continue
                // A user_id key in any letter case sets the Firebase user id instead of a user
                // property. Null values are skipped.
                if ("user_id".equals(key, ignoreCase = true)) {
                    analytics?.setUserId(value.toString())
                } else {
                    analytics?.setUserProperty(key, value.toString())
                }
            }
        }
    }

    class FirebaseBuilder constructor(context: Application) : FirebaseTrackerBase.FirebaseBuilder(context) {
        fun build(): FirebaseTrackingProvider {
            return FirebaseTrackingProvider(this)
        }
    }

    companion object {

        fun create(context: Application): FirebaseBuilder {
            return FirebaseBuilder(context)
        }

        private fun createBundle(params: TrackerParams): Bundle {
            val bundle = Bundle()

            var eventName: String? = params.eventName

            // Purchases get only value, currency and transaction id, each stringified from
            // customPropertys. Other events get their non-empty item fields plus every non-null
            // custom property as a string.
            if ("ecommerce_purchase".equals(eventName, ignoreCase = true)) {
                bundle.putString(FirebaseAnalytics.Param.VALUE, params.customPropertys["price"].toString())
                bundle.putString(FirebaseAnalytics.Param.CURRENCY, params.customPropertys["currency"].toString())
                bundle.putString(FirebaseAnalytics.Param.TRANSACTION_ID, params.customPropertys["orderid"].toString())
                return bundle
            } else {

                if (!TextUtils.isEmpty(params.itemId)) {
                    bundle.putString(FirebaseAnalytics.Param.ITEM_ID, params.itemId)
                }

                if (!TextUtils.isEmpty(params.category)) {
                    bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, params.category)
                }

                if (!TextUtils.isEmpty(params.contentType)) {
                    bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, params.contentType)
                }

                if (!TextUtils.isEmpty(params.name)) {
                    bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, params.name)
                }
                if (!params.customPropertys.isNullOrEmpty()) {
                    for ((key, value) in params.customPropertys) {
                        if (value == null) continue
                        bundle.putString(key, value.toString())
                    }
                }

            }
            return bundle
        }
    }

    private val lifecycleCallbacks = object : android.app.Application.ActivityLifecycleCallbacks {
        override fun onActivityPaused(activity: Activity) {
            currentActivity = null
        }

        // Resuming sends a screen view that was queued while no activity was resumed.
        override fun onActivityResumed(activity: Activity) {
            currentActivity = activity
            if (pendingScreen != null) {
                sendScreen(activity, pendingScreen!!)
            }
        }

        override fun onActivityStarted(activity: Activity) {
            startedCount++
        }

        override fun onActivityStopped(activity: Activity) {
            if (startedCount > 0) startedCount--
            pendingScreen = null
        }

        override fun onActivityCreated(activity: Activity, bundle: Bundle?) {

        }

        override fun onActivityDestroyed(activity: Activity) {

        }

        override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {

        }

    }


}
