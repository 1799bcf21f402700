/*
 * Streams the user's premium access to the newest card that is available now. It fetches the cards
 * once per auth token, keeps only purchasable cards that are available now, and takes the first
 * after sorting. It then follows the user stream, so the purchase flag can update. When no card
 * qualifies, it emits a single PremiumAccess(null, false, null).
 */
package io.welsabex.glamour.interactor

import io.reactivex.Observable
import io.welsabex.glamour.repository.auth.AuthRepository
import io.welsabex.glamour.repository.glamour.GlamourRepository

class ActiveCardInteractor(
    private val getUserInteractor: AccountInteractor,
    private val repository: GlamourRepository,
    private val settingsInteractor: SettingsInteractor,
    private val authRepository: AuthRepository
) {

    fun observeActiveCard(): Observable<PremiumAccess> {
        return authRepository.userToken
            .toObservable()
            .flatMap { userToken ->
                repository.getCards(
                    userToken.idToken,
                    userToken.userId,
                    settingsInteractor.getSettings().lcid,
                    false
                )
                    .map(ActiveCardsFilter)
                    .flatMapObservable { cards ->
                        cards.firstOrNull()?.let {
                            // Emits again only when the user's purchased IAP ids change. Other
                            // user updates are dropped, so they don't rebuild the PremiumAccess.
                            getUserInteractor.userObservable
                                .distinctUntilChanged(FavouriteIdsMapper)
                                .map(ActiveCardMapper(it))
                        } ?: Observable.just(
                            PremiumAccess(
                                null,
                                false,
                                null
                            )
                        )
                    }
            }
    }
}
