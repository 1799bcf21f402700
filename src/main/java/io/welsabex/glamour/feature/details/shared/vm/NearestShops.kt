package io.welsabex.glamour.feature.details.shared.vm

import com.google.android.gms.maps.model.LatLngBounds
import io.welsabex.glamour.repository.glamour.Shop

/**
 * The defaults mean no permission, no shops and no bounds, with the same fallback image that
 * toImageUrl gives for no shops.
 */
data class NearestShops (val image: String = "https://maps.googleapis.com/maps/api/staticmap?center=52.520008,13.404954&zoom=10&format=jpg&size=640x360&scale=2&key=YOUR_MAPS_API_KEY",
                         val hasPermission: Boolean = false,
                         val shops : List<Shop> = listOf(),
                         val location: LatLngBounds? = null)
