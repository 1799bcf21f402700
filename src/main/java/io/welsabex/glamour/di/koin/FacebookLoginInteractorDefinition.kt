/*
 * Koin definition that builds a FacebookLoginInteractor; it takes the same four dependency types
 * as the email login definition, all resolved from the requesting scope.
 */
package io.welsabex.glamour.di.koin

import io.welsabex.glamour.interactor.FacebookLoginInteractor
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object FacebookLoginInteractorDefinition: (Scope, DefinitionParameters) -> FacebookLoginInteractor {
    override fun invoke(scope: Scope, parameter: DefinitionParameters): io.welsabex.glamour.interactor.FacebookLoginInteractor = FacebookLoginInteractor(
      getConfigInteractor = scope.get(), authRepository = scope.get(), userInteractor = scope.get(), userRepository = scope.get()
    )
}
