/*
 * Koin definition that builds a GlamourEpaperInteractor, resolving user, settings, repository and
 * the firebaseAuth instance from the requesting scope; definition parameters are ignored.
 */
package io.welsabex.glamour.di.koin

import io.welsabex.glamour.interactor.GlamourEpaperInteractor
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GlamourEpaperInteractorDefinition: (Scope, DefinitionParameters) -> GlamourEpaperInteractor {
    override fun invoke(scope: Scope, parameter: DefinitionParameters): io.welsabex.glamour.interactor.GlamourEpaperInteractor = GlamourEpaperInteractor(
      userInteractor = scope.get(), settingsInteractor = scope.get(), glamourRepository = scope.get(), firebaseAuth = scope.get()
    )
}
