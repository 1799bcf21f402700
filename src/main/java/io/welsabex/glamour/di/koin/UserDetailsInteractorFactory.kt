/*
 * Builds FavoriteDealsInteractor for Koin from three dependencies resolved in the scope.
 */
package io.welsabex.glamour.di.koin

import io.welsabex.glamour.interactor.FavoriteDealsInteractor
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object UserDetailsInteractorFactory : Function2<Scope, DefinitionParameters, FavoriteDealsInteractor> {
    /**
     * Definition parameters are ignored, and each argument type is inferred from the constructor.
     */
    override fun invoke(p1: Scope, p2: DefinitionParameters): FavoriteDealsInteractor =
        FavoriteDealsInteractor(p1.get(), p1.get(), p1.get())
}
