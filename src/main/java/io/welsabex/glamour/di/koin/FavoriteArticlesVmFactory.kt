/*
 * Builds the favorite articles view model by resolving its data provider and app tracker from the
 * Koin scope by type; the definition parameters are never read.
 */
package io.welsabex.glamour.di.koin

import io.welsabex.glamour.feature.account.favorites.articles.FavoriteArticlesViewModel
import org.koin.core.scope.Scope

internal object FavoriteArticlesVmFactory : (Scope, org.koin.core.parameter.DefinitionParameters) -> FavoriteArticlesViewModel {
    override fun invoke(
        scope: Scope,
        parameters: org.koin.core.parameter.DefinitionParameters
    ): FavoriteArticlesViewModel {
        return FavoriteArticlesViewModel(
            dataProvider = scope.get(),
            appTracker = scope.get()
        )
    }
}
