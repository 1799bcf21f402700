/*
 * Picks the product with the given id out of a fetched list and converts it to Product.
 */
package io.welsabex.glamour.repository.glamour

import io.welsabex.glamour.datasource.net.glamour.GlamourProduct

internal class ProductFinder(
        private val productId: String
) : io.reactivex.functions.Function<List<GlamourProduct>, Product> {
    override fun apply(products: List<GlamourProduct>): Product {
        // The first match wins on duplicate ids. No match throws IllegalStateException.
        return products.find { it.id == productId }?.toProduct() ?: error("Product $productId not found!")
    }
}
