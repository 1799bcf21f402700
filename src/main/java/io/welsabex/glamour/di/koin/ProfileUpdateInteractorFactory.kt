/*
 * Builds ProductListInteractor for Koin from four dependencies resolved in the scope, ignoring
 * definition parameters.
 */
package io.welsabex.glamour.di.koin

import io.welsabex.glamour.interactor.ProductListInteractor
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ProfileUpdateInteractorFactory : Function2<Scope, DefinitionParameters, ProductListInteractor> {
    /**
     * Koin throws if any of the four argument types lacks a definition.
     */
    override fun invoke(p1: Scope, p2: DefinitionParameters): ProductListInteractor =
        ProductListInteractor(p1.get(), p1.get(), p1.get(), p1.get())
}
