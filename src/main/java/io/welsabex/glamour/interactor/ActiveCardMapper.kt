/*
 * Builds a PremiumAccess for one fixed card from each user emission. For example, purchased ids
 * ["a", "b"] and card iapId "b" give purchased = true.
 */
package io.welsabex.glamour.interactor

import io.reactivex.functions.Function
import io.welsabex.glamour.repository.auth.AuthUser
import io.welsabex.glamour.repository.billing.PurchasableItem
import io.welsabex.glamour.repository.glamour.Card

internal class ActiveCardMapper(
    private val card: Card.Purchasable
) : Function<AuthUser, PremiumAccess> {

    override fun apply(t: AuthUser): PremiumAccess {
        // The purchasable item pairs the card's price in micros with its IAP id.
        return PremiumAccess(
            card,
            t.purchasedIapIds.contains(card.iapId),
            PurchasableItem(
                card.priceMicros,
                card.iapId
            )
        )

    }
}
