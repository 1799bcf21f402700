/*
 * Builds a DealsViewModel for Koin by resolving six collaborators from the given scope: the deals,
 * config, account, favorite-deals and carousel interactors, plus NavigationEvents. Each lookup
 * asks for the unqualified definition of its type, and if any one of them is missing, Koin fails
 * the whole creation.
 */
package io.welsabex.glamour.di.koin

import io.welsabex.glamour.feature.deals.deals_tab.deals.interactor.DealsViewModel
import io.welsabex.glamour.interactor.AccountInteractor
import io.welsabex.glamour.interactor.CarouselInteractor
import io.welsabex.glamour.interactor.ConfigInteractor
import io.welsabex.glamour.interactor.DealsInteractor2
import io.welsabex.glamour.interactor.FavoriteDealsInteractor
import io.welsabex.glamour.interactor.NavigationEvents
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object DealsInteractorFactory {
    fun create(scope: Scope, parameters: DefinitionParameters): DealsViewModel {
        val dealsInteractor = scope.get(DealsInteractor2::class, null, null)
        val configInteractor = scope.get(ConfigInteractor::class, null, null)
        val accountInteractor = scope.get(AccountInteractor::class, null, null)
        val favoriteDealsInteractor = scope.get(FavoriteDealsInteractor::class, null, null)
        val carouselInteractor = scope.get(CarouselInteractor::class, null, null)
        val navigationEvents = scope.get(NavigationEvents::class, null, null)
        // Arguments go by position in the order the DealsViewModel constructor declares them, so
        // any change to that signature must be mirrored here.
        return DealsViewModel(dealsInteractor, configInteractor, accountInteractor, favoriteDealsInteractor, carouselInteractor, navigationEvents)
    }
}
