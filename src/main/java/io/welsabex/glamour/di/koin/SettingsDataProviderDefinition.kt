/*
 * Koin definition that builds the concrete SettingsDataProviderImpl with one configuration
 * dependency from the requesting scope; its declared result is the implementation type, not an
 * interface.
 */
package io.welsabex.glamour.di.koin

import io.welsabex.glamour.feature.settings.dataprovider.SettingsDataProviderImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SettingsDataProviderDefinition: (Scope, DefinitionParameters) -> SettingsDataProviderImpl {
    override fun invoke(scope: Scope, parameter: DefinitionParameters): io.welsabex.glamour.feature.settings.dataprovider.SettingsDataProviderImpl = SettingsDataProviderImpl(configInteractor = scope.get()
    )
}
