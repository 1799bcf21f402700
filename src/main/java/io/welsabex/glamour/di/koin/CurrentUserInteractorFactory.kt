package io.welsabex.glamour.di.koin

import io.welsabex.glamour.interactor.GlamourIdsInteractor
import org.koin.core.parameter.a
import org.koin.core.scope.Scope

/**
 * Builds a GlamourIdsInteractor; its only dependency is resolved from the scope.
 */
object CurrentUserInteractorFactory : Function2<Scope, a, GlamourIdsInteractor> {
    override fun invoke(p1: Scope, p2: a): GlamourIdsInteractor =
        GlamourIdsInteractor(p1.get())
}
