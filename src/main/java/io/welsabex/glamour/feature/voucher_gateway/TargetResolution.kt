package io.welsabex.glamour.feature.voucher_gateway

import android.content.Context
import android.util.Size

/**
 * Size of the analysed frames: the display's size in its current orientation, as CameraX reads
 * a target resolution; null when the display has no size, so CameraX picks its default.
 */
fun getTargetResolution(context: Context): Size? {
    val metrics = context.resources.displayMetrics
    if (metrics.widthPixels <= 0 || metrics.heightPixels <= 0) return null
    return Size(metrics.widthPixels, metrics.heightPixels)
}
