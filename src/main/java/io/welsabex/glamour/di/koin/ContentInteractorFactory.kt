/*
 * Builds CarouselInteractor for Koin from two dependencies looked up in the scope.
 */
package io.welsabex.glamour.di.koin

import io.welsabex.glamour.interactor.CarouselInteractor
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ContentInteractorFactory : Function2<Scope, DefinitionParameters, CarouselInteractor> {
    /**
     * Both get() calls resolve by inferred type, and definition parameters are not read.
     */
    override fun invoke(p1: Scope, p2: DefinitionParameters): CarouselInteractor =
        CarouselInteractor(p1.get(), p1.get())
}
