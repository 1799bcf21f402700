/*
 * Sends events to the Adjust SDK. The constructor registers callbacks that forward activity pause
 * and resume to Adjust. onEnabledChanged starts the SDK on the first enable and afterwards only
 * toggles it. track maps each event to an Adjust token through tokenMapper, and it also forwards
 * any push token extra.
 */
package de.lanvevio.tracking.adjusttrackingprovider

import android.app.Activity
import android.app.Application
import android.content.pm.ApplicationInfo
import android.os.Bundle
import android.text.TextUtils
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.AdjustEvent
import de.lanvevio.tracking.TrackerParams

class AdjustTrackingProvider constructor(builder: de.lanvevio.tracking.adjusttrackingprovider_shared.AdjustTrackingProvider.AdjustTrackingBuilder) : de.lanvevio.tracking.adjusttrackingprovider_shared.AdjustTrackingProvider(builder) {


    /**
     * Set on the first enable and never cleared, so Adjust.onCreate runs at most once per
     * instance.
     */
    private var started: Boolean = false

    init {
        // Forwards activity pause/resume to the Adjust SDK for session tracking
        builder.context.registerActivityLifecycleCallbacks(AdjustLifecycleCallbacks())
    }

    /**
     * Debuggable apps use the sandbox environment and all others use production. Disabling after
     * the start calls gdprForgetMe before setEnabled(false). Disabling before any enable does
     * nothing, and a repeated enable only calls setEnabled(true).
     */
    override fun onEnabledChanged(enabled: Boolean) {
        if (enabled && !started) {
            started = true
            val isDebuggable = (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
            val environment = if (!isDebuggable) AdjustConfig.ENVIRONMENT_PRODUCTION else AdjustConfig.ENVIRONMENT_SANDBOX
            Adjust.onCreate(AdjustConfig(context, appToken, environment))
        } else if (started) {
            if (!enabled) {
                Adjust.gdprForgetMe(context)
            }
            Adjust.setEnabled(enabled)
        }
    }

    override fun track(tracker: TrackerParams) {
        val tokenId: String? = tokenMapper.mapToken(tracker)

        // An event whose token is null or empty is not sent, but its push token below is still
        // handled.
        if (!TextUtils.isEmpty(tokenId)) {
            val adjustEvent = AdjustEvent(tokenId!!)
            if ("ecommerce_purchase".equals(tracker.eventName, ignoreCase = true)) {
                // price must be stored as a Double in customPropertys for this cast to succeed.
                val price = tracker.customPropertys["price"] as Double
                adjustEvent.setRevenue(price, tracker.customPropertys["currency"].toString())
            }
            Adjust.trackEvent(adjustEvent)
        }

        // Checked for every dispatched event, whatever its token.
        val pushToken = tracker.getExtra("push_token") as String?
        if (!TextUtils.isEmpty(pushToken)) {
            Adjust.setPushToken(pushToken, context)
        }
    }


    class AdjustBuilder(context : Application, appToken: String) : de.lanvevio.tracking.adjusttrackingprovider_shared.AdjustTrackingProvider.AdjustTrackingBuilder(context, appToken) {

        override fun build(): AdjustTrackingProvider {
            return AdjustTrackingProvider(this)
        }

    }

    companion object {

        fun create(context : Application,appToken: String): AdjustBuilder {
            return AdjustBuilder(context, appToken)
        }
    }


    /**
     * Only pause and resume reach Adjust; the other callbacks are empty.
     */
    private class AdjustLifecycleCallbacks : Application.ActivityLifecycleCallbacks {

        override fun onActivityPaused(activity: Activity) {
            Adjust.onPause()
        }

        override fun onActivityResumed(activity: Activity) {
            Adjust.onResume()
        }

        override fun onActivityStarted(activity: Activity) {}

        override fun onActivityStopped(activity: Activity) {}

        override fun onActivityCreated(activity: Activity, bundle: Bundle?) {}

        override fun onActivityDestroyed(activity: Activity) {}

        override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {}
    }

}
