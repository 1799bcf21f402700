/*
 * Koin definition that builds a ProductInteractor, resolving its shops, settings and repository
 * dependencies from the requesting scope by parameter type.
 */
package io.welsabex.glamour.di.koin

import io.welsabex.glamour.interactor.ProductInteractor
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ProductInteractorDefinition: (Scope, DefinitionParameters) -> ProductInteractor {
    override fun invoke(scope: Scope, parameter: DefinitionParameters): io.welsabex.glamour.interactor.ProductInteractor = io.welsabex.glamour.interactor.ProductInteractor(
      getShopsInteractor = scope.get(), settingsInteractor = scope.get(), repository = scope.get()
    )
}
