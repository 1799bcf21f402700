/*
 * Creates a SettingsListInteractor from a settings interactor and a repository, both resolved by
 * type from the Koin scope.
 */
package io.welsabex.glamour.di.koin

import io.welsabex.glamour.interactor.SettingsListInteractor
import org.koin.core.scope.Scope

internal object SettingsInteractorFactory : Function2<Scope, org.koin.core.parameter.DefinitionParameters, SettingsListInteractor> {
    /**
     * It reads nothing from the definition parameters and returns a newly constructed object on
     * every call.
     */
    override fun invoke(scope: Scope, parameters: org.koin.core.parameter.DefinitionParameters): SettingsListInteractor =
        (
                SettingsListInteractor(
                    settingsInteractor = scope.get(),
                    repository = scope.get()
                )
                )
}
