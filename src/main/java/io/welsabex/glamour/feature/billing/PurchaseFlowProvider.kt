/*
 * Forwards purchase observation unchanged to BillingRepository, giving callers a Flow of
 * BillingState for one PurchasableItem, with the refresh flag passed through.
 */
package io.welsabex.glamour.feature.billing

import io.welsabex.glamour.repository.billing.BillingRepository
import io.welsabex.glamour.repository.billing.BillingState
import io.welsabex.glamour.repository.billing.PurchasableItem
import kotlinx.coroutines.flow.Flow

class PurchaseFlowProvider(private val billingRepository: BillingRepository) {

    fun observePurchase(
        purchasable: PurchasableItem,
        refresh: Boolean
    ): Flow<BillingState> = billingRepository.observePurchase(purchasable, refresh)
}
