/*
 * Koin definition that builds a GlamourListInteractor from one dependency.
 */
package io.welsabex.glamour.di.koin

import io.welsabex.glamour.interactor.GlamourListInteractor
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GlamourListInteractorDefinition: (Scope, DefinitionParameters) -> GlamourListInteractor {
    /**
     * The argument is positional, so the resolved type is whatever the constructor's first
     * parameter declares.
     */
    override fun invoke(scope: Scope, parameter: DefinitionParameters): io.welsabex.glamour.interactor.GlamourListInteractor = GlamourListInteractor(
      scope.get()
    )
}
