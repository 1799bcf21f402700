/*
 * Small helpers. The tag functions return the simple name of the receiver's runtime class, which
 * is null for anonymous classes. toBounds turns a center point and a radius into a square
 * LatLngBounds.
 */
package io.welsabex.glamour.feature.shared

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.maps.android.SphericalUtil
import kotlin.math.sqrt

fun <T : Any> T.tag(): String? {
    return this::class.simpleName
}

fun tagOf(any: Any): String? = any.tag()

@JvmName("tagOfReceiver")
fun Any.tagOf(): String? = tag()

fun LatLng.toBounds(radiusKm: Double): LatLngBounds { //Returns a LatLngBounds based on a center LatLng and a radius
    // Converts km to metres and scales by sqrt(2) so the square's half-side equals the radius. For
    // example, 1 km gives about 1414 m toward the 225° (south-west) and 45° (north-east) corners.
    val distanceFromCenterToCorner = radiusKm * 1000.0 * sqrt(2.0)
    val southWestCorner = SphericalUtil.computeOffset(this, distanceFromCenterToCorner, 225.0)
    val northEastCorner = SphericalUtil.computeOffset(this, distanceFromCenterToCorner, 45.0)
    return LatLngBounds(southWestCorner, northEastCorner)
}
