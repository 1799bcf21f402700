package io.welsabex.glamour.di.koin

import io.welsabex.glamour.interactor.FavoriteDealsInteractor
import org.koin.core.parameter.a
import org.koin.core.scope.Scope

/**
 * Builds a FavoriteDealsInteractor; its three dependencies come from the scope.
 */
object UserDetailsInteractorFactory : Function2<Scope, a, FavoriteDealsInteractor> {
    override fun invoke(p1: Scope, p2: a): FavoriteDealsInteractor =
        FavoriteDealsInteractor(p1.get(), p1.get(), p1.get())
}
