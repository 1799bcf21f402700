/*
 * Creates the main activity view model with the main data provider resolved from the Koin scope,
 * the same dependency the error view model factory uses.
 */
package io.welsabex.glamour.di.koin

import io.welsabex.glamour.feature.main.ui.MainActivityViewModel
import org.koin.core.scope.Scope

internal object MainUiFactory : (Scope, org.koin.core.parameter.DefinitionParameters) -> MainActivityViewModel {
    override fun invoke(
        scope: Scope,
        parameters: org.koin.core.parameter.DefinitionParameters
    ): MainActivityViewModel {
        return MainActivityViewModel(mainDataProvider = scope.get())
    }
}
