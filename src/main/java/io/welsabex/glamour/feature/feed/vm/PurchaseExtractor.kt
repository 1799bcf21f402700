/*
 * unwraps billingState with !!, which throws on null, so it relies on NonNullPurchaseFilter
 * running first in the purchaseResults chain
 */
package io.welsabex.glamour.feature.feed.vm

import io.reactivex.functions.Function
import io.welsabex.glamour.interactor.PremiumAccess
import io.welsabex.glamour.repository.billing.PurchasableItem

object PurchaseExtractor : Function<PremiumAccess, PurchasableItem> {
    override fun apply(it: PremiumAccess): PurchasableItem {
        return it.billingState!!
    }
}
