/*
 * Records which activities are started by registering lifecycle callbacks when it is constructed,
 * and hands one of them out on request. The weak keys let an activity that is gone be collected
 * even while it is still listed.
 */
package io.welsabex.glamour.app

import android.app.Activity
import android.app.Application
import java.util.WeakHashMap

class ActivityTracker(application: Application) : ActivityProvider {

    private val activities = WeakHashMap<Activity, Boolean>()

    private val callbacks = object : ActivityCallbacks {
        override fun onActivityStarted(activity: Activity) {
            activities[activity] = true
        }

        override fun onActivityStopped(activity: Activity) {
            activities.remove(activity)
        }
    }

    init {
        application.registerActivityLifecycleCallbacks(callbacks)
    }

    /**
     * Every stored value is true, so this returns whichever entry the map iterates first, which is
     * not necessarily the last one started, or null when none is started.
     */
    override fun getActivity(): Activity? = activities.entries.firstOrNull { it.key != null && it.value }?.key
}
