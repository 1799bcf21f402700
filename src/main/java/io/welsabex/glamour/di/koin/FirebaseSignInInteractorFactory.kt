package io.welsabex.glamour.di.koin

import io.welsabex.glamour.interactor.JoinContestInteractor
import org.koin.core.parameter.a
import org.koin.core.scope.Scope

/**
 * Builds a JoinContestInteractor from three scope lookups, each typed by its constructor
 * parameter.
 */
object FirebaseSignInInteractorFactory : Function2<Scope, a, JoinContestInteractor> {
    override fun invoke(p1: Scope, p2: a): JoinContestInteractor =
        JoinContestInteractor(p1.get(), p1.get(), p1.get())
}
