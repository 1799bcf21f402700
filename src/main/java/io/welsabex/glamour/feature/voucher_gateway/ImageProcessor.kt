package io.welsabex.glamour.feature.voucher_gateway

import android.content.Context
import androidx.camera.core.ImageProxy

/**
 * Turns camera frames into results until stop() is called.
 */
interface ImageProcessor {
    fun processImageProxy(image: ImageProxy, context: Context)
    fun stop()
}
