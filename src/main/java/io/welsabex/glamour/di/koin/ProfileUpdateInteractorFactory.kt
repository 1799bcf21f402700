package io.welsabex.glamour.di.koin

import io.welsabex.glamour.interactor.ProductListInteractor
import org.koin.core.parameter.a
import org.koin.core.scope.Scope

/**
 * Builds a ProductListInteractor; all four dependencies come from the scope by type.
 */
object ProfileUpdateInteractorFactory : Function2<Scope, a, ProductListInteractor> {
    override fun invoke(p1: Scope, p2: a): ProductListInteractor =
        ProductListInteractor(p1.get(), p1.get(), p1.get(), p1.get())
}
