/*
 * Builds shop queries for the repository, either from the visible map bounds or from explicit
 * coordinates, always using the language code of the current locale.
 */
package io.welsabex.glamour.interactor

import com.google.android.gms.maps.model.LatLngBounds
import com.google.maps.android.SphericalUtil
import io.reactivex.Single
import io.welsabex.glamour.repository.glamour.GlamourRepository
import io.welsabex.glamour.repository.glamour.Shop

class LocationSearchInteractor(
    private val settingsInteractor: SettingsInteractor,
    private val repository: GlamourRepository
) {

    fun searchLocations(
        bounds: LatLngBounds,
        query: String,
        filter: String?,
        ids: List<String>?
    ): Single<List<Shop>> {
        // The radius is the great-circle distance from the centre to the north-east corner,
        // truncated to whole metres. A query shorter than three characters after trimming, such as
        // "ab ", is sent as null.
        return fetchLocations(
            bounds.center.latitude,
            bounds.center.longitude,
            // radius in metres from the centre to a corner, left out from 500 km on
            SphericalUtil.computeDistanceBetween(bounds.center, bounds.northeast).takeIf { it < 500 * 1000 }?.toLong(),
            query.trim().takeIf { it.length >= 3 },
            filter = filter,
            ids = ids
        )
    }

    /**
     * Parameters left at null are passed on as null, and at most 200 shops are requested unless
     * limit is given.
     */
    fun fetchLocations(
        latitude: Double?,
        longitude: Double?,
        radius: Long? = null,
        query: String? = null,
        categories: List<String>? = null,
        filter: String? = null,
        ids: List<String>? = null,
        limit: Int = 200
    ): Single<List<Shop>> = repository.getShops(
        locale = settingsInteractor.locale.languageCode,
        latitude = latitude,
        longitude = longitude,
        distance = radius,
        categories = categories,
        category = filter,
        query = query,
        brands = ids,
        limit = limit
    )
}
