package io.welsabex.glamour.di.koin

import io.welsabex.glamour.interactor.UserSyncInteractor
import org.koin.core.parameter.a
import org.koin.core.scope.Scope

/**
 * Builds a UserSyncInteractor; both arguments are resolved from the scope by constructor parameter
 * type.
 */
object LoginStateInteractorFactory : Function2<Scope, a, UserSyncInteractor> {
    override fun invoke(p1: Scope, p2: a): UserSyncInteractor =
        UserSyncInteractor(
            p1.get(),
            p1.get()
        )
}
