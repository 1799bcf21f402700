/*
 * Plays a Lottie animation loaded from a non-empty URL; a null or empty URL does nothing.
 */
@file:JvmName("LottieExtensionsKt")

package io.welsabex.glamour.widgets

import com.airbnb.lottie.LottieAnimationView

fun LottieAnimationView.setUrl(url: String?) {
    url?.let {
        if (it.isNotEmpty()) {
            // The text after the last slash is the cache key, or the whole URL if there is no
            // slash.
            val assetName = it.substring(url.lastIndexOf('/') + 1)
            setAnimationFromUrl(it, assetName)
            playAnimation()
        }
    }
}
