/*
 * Builds the favorite deals view model from the scope's deals tab data provider, resources
 * provider and app tracker, the same three dependencies the deals search factory resolves.
 */
package io.welsabex.glamour.di.koin

import io.welsabex.glamour.feature.account.favorites.deals.FavoriteDealsViewModel
import org.koin.core.scope.Scope

internal object FavoriteDealsVmFactory : (Scope, org.koin.core.parameter.DefinitionParameters) -> FavoriteDealsViewModel {
    override fun invoke(
        scope: Scope,
        parameters: org.koin.core.parameter.DefinitionParameters
    ): FavoriteDealsViewModel {
        return FavoriteDealsViewModel(
            dealsTabDataProvider = scope.get(),
            resourcesProvider = scope.get(),
            appTracker = scope.get()
        )
    }
}
