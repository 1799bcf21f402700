package io.welsabex.glamour.di.koin

import io.welsabex.glamour.interactor.UserDeletionInteractor
import org.koin.core.parameter.a
import org.koin.core.scope.Scope

/**
 * Builds a UserDeletionInteractor from two dependencies resolved in the given scope.
 */
object ProfileSessionInteractorFactory : Function2<Scope, a, UserDeletionInteractor> {
    override fun invoke(p1: Scope, p2: a): UserDeletionInteractor =
        UserDeletionInteractor(p1.get(), p1.get())
}
