/*
 * Builds UserSyncInteractor for Koin from two dependencies resolved in the scope.
 */
package io.welsabex.glamour.di.koin

import io.welsabex.glamour.interactor.UserSyncInteractor
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object LoginStateInteractorFactory : Function2<Scope, DefinitionParameters, UserSyncInteractor> {
    /**
     * Each get() resolves the type of its constructor parameter, and definition parameters are
     * ignored.
     */
    override fun invoke(p1: Scope, p2: DefinitionParameters): UserSyncInteractor =
        UserSyncInteractor(
            p1.get(),
            p1.get()
        )
}
