/*
 * Combines the user's card list with the current user into ShoppingCards, pairing each card with
 * the access state that decides whether it is open. Cards are fetched once per token emission.
 * combineLatest emits only after both the cards and a user have arrived, and then again on every
 * new user.
 */
package io.welsabex.glamour.interactor

import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables
import io.welsabex.glamour.extensions.maskAllButLastTwo
import io.welsabex.glamour.feature.details.shared.vm.DetailsAccess
import io.welsabex.glamour.repository.auth.AuthRepository
import io.welsabex.glamour.repository.billing.PurchasableItem
import io.welsabex.glamour.repository.glamour.Card
import io.welsabex.glamour.repository.glamour.GlamourRepository

class ProductDetailsInteractor(
        private val settingsInteractor: SettingsInteractor,
        private val userInteractor: AccountInteractor,
        private val authRepository: AuthRepository,
        private val repository: GlamourRepository
) {

    /**
     * shouldIncludeRecoBoardCard is passed on as freshFetch, so true asks the repository for a
     * fresh fetch.
     */
    fun observeProductDetails(shouldIncludeRecoBoardCard: Boolean): Observable<ShoppingCards> = Observables.combineLatest(
            authRepository.userToken.toObservable().switchMap { userToken ->
                repository.getCards(
                            token = userToken.idToken,
                            userId = userToken.userId,
                            locale = settingsInteractor.locale.lcid,
                            freshFetch = shouldIncludeRecoBoardCard
                        ).toObservable()
            },
            userInteractor.userObservable,
            { cards, user ->
                val availableCard = cards.firstOrNull { it is Card.Purchasable && it.isAvailableNow() } as? Card.Purchasable
                // Only the first purchasable card that is available now is used. Without one, the
                // whole list is replaced by an empty one, barcode cards included.
                if (availableCard != null) {
                    ShoppingCards(
                            user,
                            cards.map {
                                when (it) {
                                    is Card.Barcode -> {
                                        // Barcode access depends on that one purchasable card: it
                                        // is open when that card's iapId is among the user's
                                        // purchased ids, and the barcode's own deal accessibility
                                        // sets the required membership. When access is not
                                        // enabled, the code is masked down to its last two
                                        // characters.
                                        val details = DetailsAccess.create(
                                                requiredMembership = it.deal?.accessibility,
                                                shoppingCard = availableCard,
                                                isOpen = availableCard.iapId in user.purchasedIapIds,
                                                item = PurchasableItem(availableCard.priceMicros,
                                                        availableCard.iapId),
                                                user = user
                                        )
                                        (if (details.enabled) it else it.copy(code = it.code.maskAllButLastTwo())) to details
                                    }
                                    is Card.Purchasable -> {
                                        // Each purchasable card is judged open by its own iapId,
                                        // not by the chosen available card.
                                        it to DetailsAccess.ShoppingCardAccess(
                                                card = it,
                                                open = it.iapId in user.purchasedIapIds,
                                                subscription = PurchasableItem(
                                                        it.priceMicros,
                                                        it.iapId
                                                ))
                                    }
                                }
                            }
                    )
                } else {
                    ShoppingCards(user, emptyList())
                }
            }
    )
}
