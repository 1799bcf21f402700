/*
 * Maps each GlamourProduct to a Product through toProduct, one to one, keeping order.
 */
package io.welsabex.glamour.repository.glamour

import io.welsabex.glamour.datasource.net.glamour.GlamourProduct

internal object ProductListMapper : io.reactivex.functions.Function<List<GlamourProduct>, List<Product>> {
    override fun apply(it: List<GlamourProduct>): List<Product> = it.map { it.toProduct() }
}
