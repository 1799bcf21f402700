/*
 * Builds the favorite products view model by resolving its data provider and app tracker from the
 * Koin scope by type; the definition parameters are never read.
 */
package io.welsabex.glamour.di.koin

import io.welsabex.glamour.feature.account.favorites.products.FavoriteProductsViewModel
import org.koin.core.scope.Scope

internal object FavoriteProductsVmFactory : (Scope, org.koin.core.parameter.DefinitionParameters) -> FavoriteProductsViewModel {
    override fun invoke(
        scope: Scope,
        parameters: org.koin.core.parameter.DefinitionParameters
    ): FavoriteProductsViewModel {
        return FavoriteProductsViewModel(
            dataProvider = scope.get(),
            appTracker = scope.get()
        )
    }
}
