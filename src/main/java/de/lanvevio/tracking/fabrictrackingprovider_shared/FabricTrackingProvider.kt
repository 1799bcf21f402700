/*
 * Shared Fabric provider base that reports under the name "fabric". Its builder turns isAutoInit
 * on and can carry FabricOptions, and the provider keeps those options. onEnabledChanged and track
 * are empty here, so a subclass that does not override them ignores every event.
 */
package de.lanvevio.tracking.fabrictrackingprovider_shared

import android.app.Application
import de.lanvevio.tracking.TrackerParams
import de.lanvevio.tracking.TrackingProvider

abstract class FabricTrackingProvider(builder: FabricBuilder) : TrackingProvider(builder) {

    override val providerName: String
        get() = "fabric"

    private val options: FabricOptions

    abstract class FabricBuilder(context: Application) : TrackingProvider.TrackingProviderBuilder<FabricBuilder>(context) {

        private var options: FabricOptions? = null

        init {
            isAutoInit = true
        }

        abstract fun build(): FabricTrackingProvider

        fun setOptions(options: FabricOptions): FabricBuilder {
            this.options = options
            return this
        }

        fun getOptions(): FabricOptions? {
            return options
        }
    }

    override fun onEnabledChanged(enabled: Boolean) {

    }

    override fun track(tracker: TrackerParams) {

    }

    open class FabricOptions {


    }

    init {

        // Falls back to an empty FabricOptions, so options is never null.
        this.options = if (builder.getOptions() != null) builder.getOptions()!! else FabricOptions()
    }
}
