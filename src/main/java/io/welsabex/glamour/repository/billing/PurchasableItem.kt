/*
 * Plain value pairing an item's integer price with its in-app purchase id.
 */
package io.welsabex.glamour.repository.billing

data class PurchasableItem(
    val priceMillis: Int,
    val iapId: String
)
