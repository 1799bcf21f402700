/*
 * Looks up up to five shops of one brand around the device's first known location and exposes the
 * result as LiveData. A failed location lookup falls back to the fixed map center before the shop
 * search runs. Any later failure becomes an empty shop list at that same center. Location
 * permission is read fresh each time a result is built, so the UI can tell a denied permission
 * apart from a failed search.
 */
package io.welsabex.glamour.interactor

import androidx.lifecycle.LiveData
import androidx.lifecycle.toLiveData
import com.google.android.gms.maps.model.LatLng
import io.welsabex.glamour.AppConstants
import io.welsabex.glamour.datasource.local.LocationService
import io.welsabex.glamour.repository.glamour.Shop

class ShopsNearMeInteractor(
    private val locationService: LocationService,
    private val getConfigInteractor: ConfigInteractor,
    private val getShopsInteractor: LocationSearchInteractor
) {

    /**
     * location is the point the search used, either a device fix or the fixed map center.
     */
    data class ShopsNearMe(val shops: List<Shop>, val permissionGranted: Boolean, val location: LatLng?)

    fun getShopsNearMe(brandId: String): LiveData<ShopsNearMe> = locationService.getFirstLocation(getConfigInteractor.hasLocationConsent())
        .onErrorReturn { AppConstants.mapCenter }
        .flatMap {
            // Searches only this brand's id and asks for at most five shops, taking coordinates
            // from the location or the fallback center.
            getShopsInteractor
                .fetchLocations(
                    latitude = it.latitude,
                    longitude = it.longitude,
                    ids = listOf(brandId),
                    limit = 5
                )
                .map { shops ->
                    ShopsNearMe(shops, locationService.hasLocationPermission(), it)
                }
        }
        .onErrorReturn {
            // Catches search errors and any error not already replaced upstream, so the LiveData
            // emits a usable value instead of an error.
            ShopsNearMe(arrayListOf(), locationService.hasLocationPermission(), AppConstants.mapCenter)
        }
        .toFlowable()
        .toLiveData()
}
