/*
 * Maps a required membership name to one of four access variants, each exposing an enabled flag.
 * The companion create function is the entry point, and a null name matches no branch, so it gives
 * NoAccess.
 */
package io.welsabex.glamour.feature.details.shared.vm

import io.welsabex.glamour.repository.auth.AuthUser
import io.welsabex.glamour.repository.billing.PurchasableItem
import io.welsabex.glamour.repository.glamour.Card

sealed class DetailsAccess(val enabled: Boolean) {
    object NoAccess : DetailsAccess(false)
    object EveryoneAccess : DetailsAccess(true)
    class ShoppingCardAccess(val card: Card.Purchasable, val open: Boolean, val subscription: PurchasableItem?) : DetailsAccess(open)
    class RegistrationAccess(enabled: Boolean, val remaining: Int?) : DetailsAccess(enabled)

    companion object {
        // Picks the access type from the required membership name (case-insensitive).
        fun create(requiredMembership: String?, shoppingCard: Card.Purchasable?, isOpen: Boolean, item: PurchasableItem?, user: AuthUser): DetailsAccess {
            return when {
                // A "shopping card" requirement with no card falls through every later branch and
                // ends as NoAccess.
                requiredMembership.equals("shopping card", true) && shoppingCard != null -> ShoppingCardAccess(
                    shoppingCard,
                    isOpen,
                    item,
                )

                // Enabled only while the user is unverified; remaining is taken from the card's
                // color and is null when there is no card.
                requiredMembership.equals("registration", true) -> RegistrationAccess(
                    !user.verified,
                    shoppingCard?.color,
                )

                requiredMembership.equals("everyone", true) -> EveryoneAccess
                else -> NoAccess
            }
        }
    }
}
