/*
 * Builds FavoriteArticlesInteractor for Koin from three dependencies resolved in the scope.
 */
package io.welsabex.glamour.di.koin

import io.welsabex.glamour.interactor.FavoriteArticlesInteractor
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object UserAccessInteractorFactory : Function2<Scope, DefinitionParameters, FavoriteArticlesInteractor> {
    /**
     * Each get() fills one constructor parameter in order, and definition parameters are ignored.
     */
    override fun invoke(p1: Scope, p2: DefinitionParameters): FavoriteArticlesInteractor =
        FavoriteArticlesInteractor(p1.get(), p1.get(), p1.get())
}
