/*
 * Builds JoinContestInteractor for Koin from three dependencies, each fetched from the scope by
 * inferred type.
 */
package io.welsabex.glamour.di.koin

import io.welsabex.glamour.interactor.JoinContestInteractor
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object FirebaseSignInInteractorFactory : Function2<Scope, DefinitionParameters, JoinContestInteractor> {
    /**
     * Definition parameters are not read.
     */
    override fun invoke(p1: Scope, p2: DefinitionParameters): JoinContestInteractor =
        JoinContestInteractor(p1.get(), p1.get(), p1.get())
}
