/*
 * Koin definition that builds a ShopDataProvider2 from eight dependencies covering card, deals,
 * config, location, connectivity, search, city list and tracking, each resolved from the
 * requesting scope by parameter type.
 */
package io.welsabex.glamour.di.koin

import io.welsabex.glamour.feature.shopfinder.dataprovider.ShopDataProvider2
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ShopfinderDataProviderDefinition: (Scope, DefinitionParameters) -> ShopDataProvider2 {
    override fun invoke(scope: Scope, parameter: DefinitionParameters): io.welsabex.glamour.feature.shopfinder.dataprovider.ShopDataProvider2 = ShopDataProvider2(
      activeCardInteractor = scope.get(), dealsInteractor = scope.get(), configInteractor = scope.get(), locationService = scope.get(), connectivityObserver = scope.get(), locationSearchInteractor = scope.get(), cityListInteractor = scope.get(), tracker = scope.get()
    )
}
