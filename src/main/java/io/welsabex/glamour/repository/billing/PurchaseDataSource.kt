package io.welsabex.glamour.repository.billing

import kotlinx.coroutines.flow.Flow

/**
 * One way of paying for an item; the flow reports the purchase's states.
 */
interface PurchaseDataSource {
    fun launchBillingFlow(purchasable: PurchasableItem): Flow<BillingState>
}
