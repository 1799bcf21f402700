/*
 * Koin definition that builds an EmailLoginInteractor from config, auth, user interactor and user
 * repository dependencies, each resolved from the requesting scope by parameter type.
 */
package io.welsabex.glamour.di.koin

import io.welsabex.glamour.interactor.EmailLoginInteractor
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object EmailLoginInteractorDefinition: (Scope, DefinitionParameters) -> EmailLoginInteractor {
    override fun invoke(scope: Scope, parameter: DefinitionParameters): io.welsabex.glamour.interactor.EmailLoginInteractor = EmailLoginInteractor(
      getConfigInteractor = scope.get(), authRepository = scope.get(), userInteractor = scope.get(), userRepository = scope.get()
    )
}
