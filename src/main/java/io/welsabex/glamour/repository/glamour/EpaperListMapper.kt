/*
 * Wraps the toEpapers list conversion as an RxJava Function for GlamourEpaper records.
 */
package io.welsabex.glamour.repository.glamour

import io.welsabex.glamour.datasource.net.glamour.GlamourEpaper

internal object EpaperListMapper : io.reactivex.functions.Function<List<GlamourEpaper>, List<Epaper>> {
    override fun apply(it: List<GlamourEpaper>): List<Epaper> = it.toEpapers()
}
