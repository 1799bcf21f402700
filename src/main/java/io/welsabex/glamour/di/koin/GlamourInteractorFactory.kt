/*
 * Creates a LocationSearchInteractor from a settings interactor and a repository obtained from the
 * Koin scope.
 */
package io.welsabex.glamour.di.koin

import io.welsabex.glamour.interactor.LocationSearchInteractor
import org.koin.core.scope.Scope

internal object GlamourInteractorFactory : Function2<Scope, org.koin.core.parameter.DefinitionParameters, LocationSearchInteractor> {
    /**
     * Which repository is injected depends only on the constructor's declared type, because get()
     * is called without a qualifier.
     */
    override fun invoke(scope: Scope, parameters: org.koin.core.parameter.DefinitionParameters): LocationSearchInteractor =
        (
                LocationSearchInteractor(
                    settingsInteractor = scope.get(),
                    repository = scope.get()
                )
                )
}
