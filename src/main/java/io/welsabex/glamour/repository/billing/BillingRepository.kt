package io.welsabex.glamour.repository.billing

import kotlinx.coroutines.flow.Flow

/**
 * Buys an item through Play Billing or the fallback payment.
 */
interface BillingRepository {
    fun launchBillingFlow(purchasable: PurchasableItem, usePlayBilling: Boolean): Flow<BillingState>

    /** The config's fallback payment is Play Billing; without it the purchase goes through Adyen. */
    fun observePurchase(purchasable: PurchasableItem, fallback: Boolean): Flow<BillingState> =
        launchBillingFlow(purchasable, fallback)
}
