/*
 * Koin definition that builds a LoginInteractor, passing one dependency resolved from the
 * requesting scope by the type of its first constructor parameter.
 */
package io.welsabex.glamour.di.koin

import io.welsabex.glamour.interactor.LoginInteractor
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object LoginInteractorDefinition: (Scope, DefinitionParameters) -> LoginInteractor {
    override fun invoke(scope: Scope, parameter: DefinitionParameters): io.welsabex.glamour.interactor.LoginInteractor = LoginInteractor(
      scope.get()
    )
}
