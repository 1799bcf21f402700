/*
 * Creates a SettingsInteractor from a settings repository and a shared events object taken from
 * the Koin scope.
 */
package io.welsabex.glamour.di.koin

import io.welsabex.glamour.interactor.SettingsInteractor
import org.koin.core.scope.Scope

internal object PreferencesInteractorFactory : Function2<Scope, org.koin.core.parameter.DefinitionParameters, SettingsInteractor> {
    /**
     * Both lookups are unqualified, so the objects injected are whatever default definitions of
     * those types the scope holds.
     */
    override fun invoke(scope: Scope, parameters: org.koin.core.parameter.DefinitionParameters): SettingsInteractor =
        (
                SettingsInteractor(
                    settingsRepository = scope.get(),
                    sharedEvents = scope.get()
                )
                )
}
