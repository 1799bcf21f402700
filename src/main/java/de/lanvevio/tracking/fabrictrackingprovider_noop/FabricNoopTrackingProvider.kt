/*
 * Concrete Fabric provider that adds nothing to the shared base, so enabling it and tracking
 * events have no effect. Its builder, obtained through create, sets isAutoInit to true, and build
 * returns this no-op provider.
 */
package de.lanvevio.tracking.fabrictrackingprovider_noop

import android.app.Application
import de.lanvevio.tracking.fabrictrackingprovider_shared.FabricTrackingProvider

class FabricNoopTrackingProvider constructor(builder: FabricTrackingProvider.FabricBuilder) : FabricTrackingProvider(builder) {


    class FabricNoopBuilder constructor(context: Application) : FabricTrackingProvider.FabricBuilder(context) {
        init {
            isAutoInit = true
        }

        override fun build(): FabricNoopTrackingProvider {
           return FabricNoopTrackingProvider(this)
        }

    }

    companion object {

        fun create(context: Application): FabricNoopBuilder {
            return FabricNoopBuilder(context)
        }
    }


}
