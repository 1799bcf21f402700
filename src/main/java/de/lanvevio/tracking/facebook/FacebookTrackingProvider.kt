/*
 * Base for Facebook providers that report as "fbTracker". Its builder can carry an EventMapper,
 * and the provider keeps it, or else a default mapper that returns events unchanged, so subclasses
 * can rewrite events before logging them. logger is lateinit and is left for subclasses to assign,
 * and the base onEnabledChanged and track do nothing.
 */
package de.lanvevio.tracking.facebook

import android.app.Application
import com.facebook.appevents.AppEventsLogger
import de.lanvevio.tracking.TrackerParams
import de.lanvevio.tracking.TrackingProvider

abstract class FacebookTrackingProvider(builder: FacebookBuilder<*>) : TrackingProvider(builder) {
    private val trackerName = "fbTracker"
    protected val mapper: EventMapper = if (builder.getMapper() != null) builder.getMapper()!! else EventMapper()
    lateinit var logger: AppEventsLogger

    override val providerName: String
        get() = trackerName

    override fun onEnabledChanged(enabled: Boolean) {

    }

    override fun track(tracker: TrackerParams) {

    }

    open class EventMapper {

        open fun map(params: TrackerParams): TrackerParams {
            return params
        }

    }

    companion object {}

    abstract class FacebookBuilder<T : TrackingProvider.TrackingProviderBuilder<T>>(context: Application) : TrackingProvider.TrackingProviderBuilder<T>(context) {

        private var mapper: EventMapper? = null

        abstract fun build(): FacebookTrackingProvider

        /**
         * Returns the builder with a star-projected type, so chaining loses the concrete builder
         * type T.
         */
        fun setMapper(mapper: EventMapper): FacebookBuilder<*> {
            this.mapper = mapper
            return this
        }

        fun getMapper(): EventMapper? {
            return mapper
        }
    }


}
