package io.welsabex.glamour.feature.shopfinder.ui

import android.content.Context
import androidx.core.graphics.drawable.toBitmap
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import de.lanvevio.android.R
import io.welsabex.glamour.feature.shopfinder.vm.ShopDetailsViewModel
import io.welsabex.glamour.feature.shopfinder.vm.ShopFinderViewModel
import io.welsabex.glamour.feature.shopfinder.vm.ShopMarkerItem

/**
 * Ties a cluster manager and two single markers to one map. The listeners registered in init stay
 * on the map until release() clears them.
 */
class ShopMapController(
    private val context: Context,
    val googleMap: GoogleMap,
    val actionListener: ShopFinderViewModel,
    private val cameraCallback: (LatLngBounds, Boolean, Boolean) -> Unit
) :
    GoogleMap.a, GoogleMap.b, GoogleMap.c {
    /**
     * Built once in the property initializer, which runs before init. So the renderer created in
     * init can already read it.
     */
    private val clusterIcon = com.google.android.gms.maps.model.b.a(330.0f)
    private val clusterManager: com.google.maps.android.clustering.c<ShopMarkerItem>
    private val myPositionMarker: Marker
    private val positionMarker: Marker
    /**
     * True only while the last reason passed to b() was 1. Both camera callbacks report it as the
     * second flag.
     */
    private var isGestureActive = false

    class ShopClusterRenderer(
        private val clusterManager: com.google.maps.android.clustering.c<ShopMarkerItem>,
        context: Context,
        googleMap: GoogleMap,
        private val shopController: ShopMapController
    ) :
        com.google.maps.android.clustering.view.b<ShopMarkerItem>(
            context,
            googleMap,
            clusterManager
        ) {

        /**
         * Every item gets the same shared icon, whatever the item holds.
         */
        override fun F(item: ShopMarkerItem, markerOptions: MarkerOptions) {
            markerOptions.S0(shopController.clusterIcon)
        }
    }

    override fun a() {
        val bounds = googleMap.projection.a().e
        cameraCallback(bounds, isGestureActive, false)
    }

    /**
     * Reports with the third flag true, unlike a(). Only after reporting does it pass the call on
     * to clusterManager.
     */
    override fun c() {
        val bounds = googleMap.projection.a().e
        cameraCallback(bounds, isGestureActive, true)
        clusterManager.c()
    }

    override fun b(reason: Int) {
        isGestureActive = reason == 1
    }


    init {
        clusterManager = com.google.maps.android.clustering.c(context, googleMap)
        clusterManager.m(object : com.google.maps.android.clustering.c.c<ShopMarkerItem> {
            // A cluster tap opens only its first item; first() throws NoSuchElementException on an
            // empty cluster. Returning true here and below claims the tap.
            override fun a(cluster: com.google.maps.android.clustering.a<ShopMarkerItem>): Boolean {
                actionListener.onShopClicked(cluster.items.first())
                return true
            }
        })

        clusterManager.n(object : com.google.maps.android.clustering.c.e<ShopMarkerItem> {
            override fun a(item: ShopMarkerItem): Boolean {
                actionListener.onShopClicked(item)
                return true
            }
        })

        val renderer =
            ShopClusterRenderer(clusterManager, context, googleMap, this)

        renderer.J(8)
        clusterManager.o(renderer)
        googleMap.c()
        googleMap.i(this)
        googleMap.h(this)
        googleMap.j(this)
        // clusterManager itself is registered here, so release() must clear this too.
        googleMap.k(clusterManager)


        // Both markers start hidden at (0, 0), so these vals are never null. They show only once
        // an update call passes a value.
        myPositionMarker = googleMap.addMarker(
            MarkerOptions()
                .S0(
                    com.google.android.gms.maps.model.b.b(
                        context.getDrawable(R.drawable.shape_my_position_marker)?.toBitmap()
                    )
                )
                .c1(LatLng(0.0, 0.0))
                .visible(false)
        )
        positionMarker = googleMap.addMarker(
            MarkerOptions()
                .S0(
                    com.google.android.gms.maps.model.b.b(
                        context.getDrawable(R.drawable.shape_position_marker)?.toBitmap()
                    )
                )
                .c1(LatLng(0.0, 0.0))
                .visible(false)
        )

        val uiSettings = googleMap.uiSettings
        uiSettings.b(false)
    }

    /**
     * Clears, adds, then calls h(), so no item from the previous list survives. An empty list
     * leaves no shop items.
     */
    fun replaceItems(items: List<ShopMarkerItem>) {
        clusterManager.g()
        clusterManager.f(items)
        clusterManager.h()
    }

    fun updateMyPosition(lng: LatLng?) {
        // Null hides the marker but leaves its last position in place.
        myPositionMarker.d(lng != null)
        if (lng != null) {
            myPositionMarker.c(lng)
        }
    }

    fun updatePositionMarker(item: ShopDetailsViewModel?) {
        if (item != null) {
            positionMarker.d(true)
            positionMarker.c(item.position)
        } else {
            positionMarker.d(false)
        }
    }

    fun release() {
        // Clears the four registrations made in init.
        googleMap.i(null)
        googleMap.h(null)
        googleMap.j(null)
        googleMap.k(null)

        myPositionMarker.b()
        positionMarker.b()
    }
}
