/*
 * Immutable display model of one shop, built by ShopFinderViewModel2 from a Shop, with map
 * position and optional logo and link.
 */
package io.welsabex.glamour.feature.shopfinder.vm

import com.google.android.gms.maps.model.LatLng
import io.welsabex.glamour.repository.glamour.ImageResource

data class ShopDetailsViewModel(
    val id: String,
    val title: String,
    val subtitle: String?,
    val street: String,
    val city: String,
    val logo: ImageResource?,
    val position: LatLng,
    val shopUrl: String?
)
