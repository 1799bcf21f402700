/*
 * Creates a NativeAdInteractor from three dependencies looked up by type in the given Koin scope.
 */
package io.welsabex.glamour.di.koin

import io.welsabex.glamour.interactor.NativeAdInteractor
import org.koin.core.scope.Scope

internal object AuthSessionInteractorFactory : Function2<Scope, org.koin.core.parameter.DefinitionParameters, NativeAdInteractor> {
    /**
     * Each invoke call constructs a new instance from the scope alone, and the definition
     * parameters play no part.
     */
    override fun invoke(scope: Scope, parameters: org.koin.core.parameter.DefinitionParameters): NativeAdInteractor =
        (
                NativeAdInteractor(
                    settingsInteractor = scope.get(),
                    authRepository = scope.get(),
                    repository = scope.get()
                )
                )
}
