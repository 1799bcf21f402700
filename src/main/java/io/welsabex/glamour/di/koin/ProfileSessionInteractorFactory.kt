/*
 * Builds UserDeletionInteractor for Koin from two dependencies resolved in the scope.
 */
package io.welsabex.glamour.di.koin

import io.welsabex.glamour.interactor.UserDeletionInteractor
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ProfileSessionInteractorFactory : Function2<Scope, DefinitionParameters, UserDeletionInteractor> {
    /**
     * Definition parameters are ignored.
     */
    override fun invoke(p1: Scope, p2: DefinitionParameters): UserDeletionInteractor =
        UserDeletionInteractor(p1.get(), p1.get())
}
