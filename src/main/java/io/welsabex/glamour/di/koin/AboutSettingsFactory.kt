/*
 * Builds an AboutViewModel for Koin by taking the AboutViewType from the caller's first definition
 * parameter and resolving the two other constructor arguments from the scope by type.
 */
package io.welsabex.glamour.di.koin

import io.welsabex.glamour.feature.settings.ui.AboutViewType
import io.welsabex.glamour.feature.settings.vm.AboutViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object AboutSettingsFactory : (Scope, DefinitionParameters) -> AboutViewModel {
    override fun invoke(scope: Scope, params: DefinitionParameters): AboutViewModel =
        with(scope) {
            // A missing or wrongly typed parameter at index 0 makes creation fail here.
            val type: AboutViewType = params.elementAt(0, AboutViewType::class)
            AboutViewModel(get(), get(), type)
        }
}
