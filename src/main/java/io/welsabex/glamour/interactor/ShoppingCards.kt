/*
 * Holds a user together with each card and the access computed for that card.
 */
package io.welsabex.glamour.interactor

import io.welsabex.glamour.feature.details.shared.vm.DetailsAccess
import io.welsabex.glamour.repository.auth.AuthUser
import io.welsabex.glamour.repository.glamour.Card

data class ShoppingCards(
    val user: AuthUser,
    val cards: List<Pair<Card, DetailsAccess>>,
)
