/*
 * Drives a GoogleMap for the shop finder: a ClusterManager groups shop markers, and two extra
 * markers show the user's position and a selected location. Camera events reach cameraCallback
 * with the visible bounds, whether the move began as a gesture and whether the camera has settled.
 * Marker taps go through the ClusterManager to the view model. The constructor wires everything,
 * replaceItems and the update methods follow data changes, and release detaches the listeners.
 */
package io.welsabex.glamour.feature.shopfinder.ui

import android.content.Context
import androidx.core.graphics.drawable.toBitmap
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.view.DefaultClusterRenderer
import de.lanvevio.android.R
import io.welsabex.glamour.feature.shopfinder.vm.ShopDetailsViewModel
import io.welsabex.glamour.feature.shopfinder.vm.ShopFinderViewModel
import io.welsabex.glamour.feature.shopfinder.vm.ShopMarkerItem.ShopClusterItem as ShopMarkerItem

class ShopMapController(
    private val context: Context,
    val googleMap: GoogleMap,
    val actionListener: ShopFinderViewModel,
    private val cameraCallback: (LatLngBounds, Boolean, Boolean) -> Unit
) :
    GoogleMap.OnCameraMoveListener, GoogleMap.OnCameraMoveStartedListener, GoogleMap.OnCameraIdleListener {
    /**
     * A default pin tinted with hue 330 degrees, which the renderer applies to every single shop
     * marker.
     */
    private val clusterIcon = BitmapDescriptorFactory.defaultMarker(330.0f)
    private val clusterManager: ClusterManager<ShopMarkerItem>
    private val myPositionMarker: Marker
    private val positionMarker: Marker
    /**
     * Set when a camera move starts and kept until the next start, so every move and idle callback
     * of that motion reports the same value.
     */
    private var isGestureActive = false

    class ShopClusterRenderer(
        private val clusterManager: ClusterManager<ShopMarkerItem>,
        context: Context,
        googleMap: GoogleMap,
        private val shopController: ShopMapController
    ) :
        DefaultClusterRenderer<ShopMarkerItem>(
            context,
            googleMap,
            clusterManager
        ) {

        /**
         * The renderer calls this before adding a marker for an unclustered item, so the icon
         * styles individual shops but not cluster bubbles.
         */
        override fun onBeforeClusterItemRendered(item: ShopMarkerItem, markerOptions: MarkerOptions) {
            markerOptions.icon(shopController.clusterIcon)
        }
    }

    override fun onCameraMove() {
        val bounds = googleMap.projection.visibleRegion.latLngBounds
        cameraCallback(bounds, isGestureActive, false)
    }

    override fun onCameraIdle() {
        val bounds = googleMap.projection.visibleRegion.latLngBounds
        cameraCallback(bounds, isGestureActive, true)
        // The map's idle listener is this controller rather than the ClusterManager, so the event
        // must be forwarded for clusters to be recomputed at the new zoom.
        clusterManager.onCameraIdle()
    }

    override fun onCameraMoveStarted(reason: Int) {
        // Only reason 1 marks the move as a gesture, and any other reason clears the flag.
        isGestureActive = reason == 1
    }


    init {
        clusterManager = ClusterManager(context, googleMap)
        clusterManager.setOnClusterClickListener(object : ClusterManager.OnClusterClickListener<ShopMarkerItem> {
            override fun onClusterClick(cluster: Cluster<ShopMarkerItem>): Boolean {
                // Tapping a cluster selects its first item, and returning true consumes the click
                // so the map skips its default marker behavior.
                actionListener.onShopClicked(cluster.items.first())
                return true
            }
        })

        clusterManager.setOnClusterItemClickListener(object : ClusterManager.OnClusterItemClickListener<ShopMarkerItem> {
            override fun onClusterItemClick(item: ShopMarkerItem): Boolean {
                actionListener.onShopClicked(item)
                return true
            }
        })

        val renderer =
            ShopClusterRenderer(clusterManager, context, googleMap, this)

        // Groups of fewer than 8 nearby items are drawn as individual markers instead of a
        // cluster.
        renderer.minClusterSize = 8
        clusterManager.setRenderer(renderer)
        // Clearing must happen before the two position markers are added below, or they would be
        // removed along with any earlier markers.
        googleMap.clear()
        googleMap.setOnCameraIdleListener(this)
        googleMap.setOnCameraMoveStartedListener(this)
        googleMap.setOnCameraMoveListener(this)
        // Marker taps go to the ClusterManager, which dispatches them to the cluster and item
        // listeners set above.
        googleMap.setOnMarkerClickListener(clusterManager)


        // Both position markers start hidden at 0,0 until an update method gives them a value.
        myPositionMarker = googleMap.addMarker(
            MarkerOptions()
                .icon(
                    BitmapDescriptorFactory.fromBitmap(
                        context.getDrawable(R.drawable.shape_my_position_marker)?.toBitmap()
                    )
                )
                .position(LatLng(0.0, 0.0))
                .visible(false)
        )
        positionMarker = googleMap.addMarker(
            MarkerOptions()
                .icon(
                    BitmapDescriptorFactory.fromBitmap(
                        context.getDrawable(R.drawable.shape_position_marker)?.toBitmap()
                    )
                )
                .position(LatLng(0.0, 0.0))
                .visible(false)
        )

        val uiSettings = googleMap.uiSettings
        uiSettings.isMapToolbarEnabled = false
    }

    /**
     * Forces a recluster so the map shows the new list without waiting for the camera to go idle.
     */
    fun replaceItems(items: List<ShopMarkerItem>) {
        clusterManager.clearItems()
        clusterManager.addItems(items)
        clusterManager.cluster()
    }

    fun updateMyPosition(lng: LatLng?) {
        myPositionMarker.setVisible(lng != null)
        if (lng != null) {
            myPositionMarker.setPosition(lng)
        }
    }

    fun updatePositionMarker(item: ShopDetailsViewModel?) {
        if (item != null) {
            positionMarker.setVisible(true)
            positionMarker.setPosition(item.position)
        } else {
            positionMarker.setVisible(false)
        }
    }

    /**
     * Detaches the map listeners this controller set and removes the two position markers. The
     * clustered shop items are not cleared here.
     */
    fun release() {
        googleMap.setOnCameraIdleListener(null)
        googleMap.setOnCameraMoveStartedListener(null)
        googleMap.setOnCameraMoveListener(null)
        googleMap.setOnMarkerClickListener(null)

        myPositionMarker.remove()
        positionMarker.remove()
    }
}
