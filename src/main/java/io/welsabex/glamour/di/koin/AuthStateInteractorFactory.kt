package io.welsabex.glamour.di.koin

import io.welsabex.glamour.interactor.DealsInteractor
import org.koin.core.parameter.a
import org.koin.core.scope.Scope

/**
 * Builds a DealsInteractor from two dependencies resolved in the given scope.
 */
object AuthStateInteractorFactory : Function2<Scope, a, DealsInteractor> {
    override fun invoke(p1: Scope, p2: a): DealsInteractor =
        DealsInteractor(p1.get(), p1.get())
}
