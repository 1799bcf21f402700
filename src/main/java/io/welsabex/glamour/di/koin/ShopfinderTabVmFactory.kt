/*
 * Koin definition function that creates the shopfinder tab view model from a qualified data
 * provider and the app tracker.
 */
package io.welsabex.glamour.di.koin

import io.welsabex.glamour.feature.deals.shopfinder_tab.ShopfinderTabViewModel
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object ShopfinderTabVmFactory : (Scope, org.koin.core.parameter.DefinitionParameters) -> ShopfinderTabViewModel {
    override fun invoke(
        scope: Scope,
        parameters: org.koin.core.parameter.DefinitionParameters
    ): ShopfinderTabViewModel {
        // The data provider is looked up under the "shopping" qualifier, so an unqualified binding
        // of the same type would not be picked.
        return ShopfinderTabViewModel(
            dataProvider = scope.get(named("shopping")),
            appTracker = scope.get()
        )
    }
}
