/*
 * Models what the clustered shop map can show (shops, plain places and count markers) as one
 * sealed hierarchy, so handlers can branch over each kind. Only ShopClusterItem implements the map
 * utility's ClusterItem, exposing its private position and title, with no snippet.
 */
package io.welsabex.glamour.feature.shopfinder.vm

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.ClusterItem
import io.welsabex.glamour.repository.glamour.Brand
import io.welsabex.glamour.repository.glamour.ImageResource

sealed class ShopMarkerItem(val id: String, val logo: ImageResource? = null, val shop: Brand? = null) {
    class ShopClusterItem(
        id: String,
        private val _title: String,
        val subtitle: String?,
        logo: ImageResource?,
        private val _position: LatLng,
        private val url: String?,
        private val enabled: Boolean,
        val highlighted: Boolean,
        private val sponsored: Boolean,
        val clusterable: Boolean,
        brand: Brand?
    ) : ShopMarkerItem(id, logo, brand), ClusterItem {
        override fun getPosition() = _position

        override fun getTitle() = _title

        override fun getSnippet(): Nothing? = null
    }

    class PlaceItem(id: String, val title: String, val position: LatLng) : ShopMarkerItem(id)

    /**
     * The count doubles as the id, so two CountItems with equal counts share an id.
     */
    class CountItem(val count: Int) : ShopMarkerItem(count.toString())
}
