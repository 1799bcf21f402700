/*
 * Builds DealsInteractor for Koin from two dependencies resolved in the scope, ignoring definition
 * parameters.
 */
package io.welsabex.glamour.di.koin

import io.welsabex.glamour.interactor.DealsInteractor
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object AuthStateInteractorFactory : Function2<Scope, DefinitionParameters, DealsInteractor> {
    /**
     * Koin throws if either argument type has no registered definition.
     */
    override fun invoke(p1: Scope, p2: DefinitionParameters): DealsInteractor =
        DealsInteractor(p1.get(), p1.get())
}
