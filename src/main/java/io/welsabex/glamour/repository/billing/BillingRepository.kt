package io.welsabex.glamour.repository.billing

import kotlinx.coroutines.flow.Flow

/**
 * Buys an item through Play Billing or the fallback payment.
 */
interface BillingRepository {
    fun launchBillingFlow(purchasable: PurchasableItem, usePlayBilling: Boolean): Flow<BillingState>
}
