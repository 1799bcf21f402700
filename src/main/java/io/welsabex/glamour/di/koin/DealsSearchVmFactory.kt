/*
 * Koin definition function that creates the deals search view model, resolving its deals tab data
 * provider, resources provider and app tracker from the scope by type; definition parameters go
 * unused.
 */
package io.welsabex.glamour.di.koin

import io.welsabex.glamour.feature.deals.deals_search.DealsSearchViewModel
import org.koin.core.scope.Scope

internal object DealsSearchVmFactory : (Scope, org.koin.core.parameter.DefinitionParameters) -> DealsSearchViewModel {
    override fun invoke(
        scope: Scope,
        parameters: org.koin.core.parameter.DefinitionParameters
    ): DealsSearchViewModel {
        return DealsSearchViewModel(
            dealsTabDataProvider = scope.get(),
            resourcesProvider = scope.get(),
            appTracker = scope.get()
        )
    }
}
