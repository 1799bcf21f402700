package io.welsabex.glamour.feature.shopfinder.dataprovider

import androidx.lifecycle.LiveData
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import io.welsabex.glamour.feature.shared.Result
import io.welsabex.glamour.feature.shopfinder.vm.ShopMarkerItem

/**
 * The shop finder tab: the user's location and permission state, and the shops found in the
 * part of the map the user looks at.
 */
interface ShopfinderDataProvider {
    val state: LiveData<ShopDataProvider2.LocationPermissionState>
    val userLocation: LiveData<Result<LatLng?>>

    /** First: the shops for the list; second: the same shops as map markers. */
    val shopResults: LiveData<Pair<List<ShopMarkerItem>, List<ShopMarkerItem.ShopClusterItem>>>
    val isLoading: LiveData<Boolean>

    fun loadShops()
    fun searchInBounds(bounds: LatLngBounds)
    fun retry()
    fun refresh()
}
