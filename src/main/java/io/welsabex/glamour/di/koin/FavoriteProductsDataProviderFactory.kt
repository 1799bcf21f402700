/*
 * Produces a FavoriteProductsDataProviderImpl from a user interactor and a favorites interactor,
 * both pulled from the Koin scope.
 */
package io.welsabex.glamour.di.koin

import io.welsabex.glamour.feature.account.favorites.products.FavoriteProductsDataProviderImpl
import org.koin.core.scope.Scope

internal object FavoriteProductsDataProviderFactory : Function2<Scope, org.koin.core.parameter.DefinitionParameters, FavoriteProductsDataProviderImpl> {
    /**
     * The types requested from scope.get() come from the constructor's parameter types, so
     * changing those types changes which definitions must be registered.
     */
    override fun invoke(scope: Scope, parameters: org.koin.core.parameter.DefinitionParameters): FavoriteProductsDataProviderImpl =
        (
                FavoriteProductsDataProviderImpl(
                    userInteractor = scope.get(),
                    favoritesInteractor = scope.get()
                )
                )
}
