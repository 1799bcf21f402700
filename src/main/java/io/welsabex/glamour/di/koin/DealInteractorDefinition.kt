/*
 * Koin definition that builds a DealInteractor, resolving its five collaborators from the
 * requesting scope by parameter type and ignoring any definition parameters.
 */
package io.welsabex.glamour.di.koin

import io.welsabex.glamour.interactor.DealInteractor
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object DealInteractorDefinition: (Scope, DefinitionParameters) -> DealInteractor {
    override fun invoke(scope: Scope, parameter: DefinitionParameters): io.welsabex.glamour.interactor.DealInteractor = DealInteractor(
      getActiveCardInteractor = scope.get(), settingsInteractor = scope.get(), userInteractor = scope.get(), repository = scope.get(), resourcesProvider = scope.get()
    )
}
