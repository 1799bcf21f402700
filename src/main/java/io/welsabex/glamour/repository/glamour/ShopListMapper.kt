/*
 * Wraps the toShops list conversion as an RxJava Function for GlamourShop records.
 */
package io.welsabex.glamour.repository.glamour

import io.welsabex.glamour.datasource.net.glamour.GlamourShop

internal object ShopListMapper : io.reactivex.functions.Function<List<GlamourShop>, List<Shop>> {
    override fun apply(it: List<GlamourShop>): List<Shop> = it.toShops()
}
