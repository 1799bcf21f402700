/*
 * Creates a SettingsViewModel with its single dependency resolved from the Koin scope by type;
 * definition parameters are not read.
 */
package io.welsabex.glamour.di.koin

import io.welsabex.glamour.feature.settings.vm.SettingsViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SettingsFactory : (Scope, DefinitionParameters) -> SettingsViewModel {
    override fun invoke(scope: Scope, params: DefinitionParameters): SettingsViewModel =
        with(scope) { SettingsViewModel(get()) }
}
