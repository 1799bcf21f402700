/*
 * Pairs a Product with a flag, isValidAtPos, kept alongside it.
 */
package io.welsabex.glamour.interactor

import io.welsabex.glamour.repository.glamour.Product

data class ProductDetails (
    val product: Product,
    val isValidAtPos: Boolean
)
