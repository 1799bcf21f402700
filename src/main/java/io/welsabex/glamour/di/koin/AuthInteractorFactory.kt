/*
 * Creates an ActiveCardInteractor when Koin invokes this object, resolving each of its four
 * constructor arguments from the scope by the type the constructor expects.
 */
package io.welsabex.glamour.di.koin

import io.welsabex.glamour.interactor.ActiveCardInteractor
import org.koin.core.scope.Scope

internal object AuthInteractorFactory : Function2<Scope, org.koin.core.parameter.DefinitionParameters, ActiveCardInteractor> {
    /**
     * If any argument has no definition, scope.get() throws, so no interactor is built; the
     * parameters are not used.
     */
    override fun invoke(scope: Scope, parameters: org.koin.core.parameter.DefinitionParameters): ActiveCardInteractor =
        (
                ActiveCardInteractor(
                    getUserInteractor = scope.get(),
                    repository = scope.get(),
                    settingsInteractor = scope.get(),
                    authRepository = scope.get()
                )
                )
}
