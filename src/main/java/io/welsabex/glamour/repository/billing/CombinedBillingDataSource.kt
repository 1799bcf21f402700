/*
 * Routes each purchase to the Play billing source or the Adyen source, based on a per-call flag,
 * and returns that source's state flow unchanged.
 */
package io.welsabex.glamour.repository.billing

import kotlinx.coroutines.flow.Flow

class CombinedBillingDataSource(
    private val adyenBillingDataSource: AdyenBillingDataSource,
    private val playBillingDataSource: PlayBillingDataSource
) : BillingRepository {
    override fun launchBillingFlow(
        purchasable: PurchasableItem,
        usePlayBilling: Boolean
    ): Flow<BillingState> {
        return if (usePlayBilling) {
            playBillingDataSource.launchBillingFlow(purchasable)
        } else {
            adyenBillingDataSource.launchBillingFlow(purchasable)
        }
    }
}
