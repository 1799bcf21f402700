/*
 * Builds a FavoriteArticlesDataSource for Koin from a user interactor and a favorites interactor,
 * both fetched from the scope.
 */
package io.welsabex.glamour.di.koin

import io.welsabex.glamour.feature.account.favorites.articles.FavoriteArticlesDataSource
import org.koin.core.scope.Scope

internal object FavoriteArticlesDataProviderFactory : Function2<Scope, org.koin.core.parameter.DefinitionParameters, FavoriteArticlesDataSource> {
    /**
     * Arguments are resolved in the listed order; if either type has no definition, scope.get()
     * throws and no data source is created.
     */
    override fun invoke(scope: Scope, parameters: org.koin.core.parameter.DefinitionParameters): FavoriteArticlesDataSource =
        (
                FavoriteArticlesDataSource(
                    userInteractor = scope.get(),
                    favoritesInteractor = scope.get()
                )
                )
}
