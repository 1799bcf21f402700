/*
 * passes only PremiumAccess values with a non-null billingState, ahead of PurchaseExtractor's
 * unwrap
 */
package io.welsabex.glamour.feature.feed.vm

import io.reactivex.functions.Predicate
import io.welsabex.glamour.interactor.PremiumAccess

object NonNullPurchaseFilter : Predicate<PremiumAccess> {
    override fun test(it: PremiumAccess): Boolean {
        return it.billingState != null
    }
}
