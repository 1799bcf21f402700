/*
 * Base for analytics providers: a builder supplies the application context and auto-init flag, and
 * callers send events through dispatch. dispatch forwards an event to the subclass's track only
 * while isEnabled is true and the event's tags are null or contain providerName. Every assignment
 * to isEnabled calls onEnabledChanged, even when the value does not change.
 */
package de.lanvevio.tracking

import android.app.Application
import android.widget.Toast

abstract class TrackingProvider protected constructor(builder: TrackingProviderBuilder<*>) {

    protected val context: Application = builder.context
    protected val isAutoInit: Boolean = builder.isAutoInit

    abstract val providerName: String

    var isEnabled = false
        set(enabled) {
            field = enabled
            onEnabledChanged(enabled)
        }

    var debugLogging: Boolean = false

    protected abstract fun onEnabledChanged(enabled: Boolean)
    abstract fun track(tracker: TrackerParams)

    fun dispatch(tracker: TrackerParams) {
        val tags = tracker.tags
        if (isEnabled && (tags == null || tags.contains(providerName))) {
            track(tracker)
        }
    }

    fun log(msg: String) {
        if (debugLogging) {
            Toast.makeText(context, providerName + " : " + msg, Toast.LENGTH_SHORT).show()
        }
    }

    abstract class TrackingProviderBuilder<T : TrackingProviderBuilder<T>> protected constructor(val context: Application) {
        var isAutoInit: Boolean = false
    }
}
