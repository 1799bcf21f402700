/*
 * Builds a DebugInfoHolder for Koin, resolving its debug info interactor from the requesting
 * scope; definition parameters are ignored.
 */
package io.welsabex.glamour.di.koin

import io.welsabex.glamour.feature.settings.vm.DebugInfoHolder
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SettingsViewModelDefinition: (Scope, DefinitionParameters) -> DebugInfoHolder {
    override fun invoke(scope: Scope, parameter: DefinitionParameters): io.welsabex.glamour.feature.settings.vm.DebugInfoHolder = DebugInfoHolder(
      getDebugInfoInteractor = scope.get()
    )
}
