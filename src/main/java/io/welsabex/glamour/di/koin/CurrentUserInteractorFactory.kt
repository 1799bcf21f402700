/*
 * Builds GlamourIdsInteractor for Koin with its single dependency resolved from the scope.
 */
package io.welsabex.glamour.di.koin

import io.welsabex.glamour.interactor.GlamourIdsInteractor
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object CurrentUserInteractorFactory : Function2<Scope, DefinitionParameters, GlamourIdsInteractor> {
    /**
     * The type fetched is whatever GlamourIdsInteractor's constructor declares.
     */
    override fun invoke(p1: Scope, p2: DefinitionParameters): GlamourIdsInteractor =
        GlamourIdsInteractor(p1.get())
}
