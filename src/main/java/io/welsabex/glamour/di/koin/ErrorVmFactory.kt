/*
 * Koin definition function that builds the error screen view model from the scope's main data
 * provider, ignoring any definition parameters passed in.
 */
package io.welsabex.glamour.di.koin

import io.welsabex.glamour.feature.error.vm.ErrorViewModel
import org.koin.core.scope.Scope

internal object ErrorVmFactory : (Scope, org.koin.core.parameter.DefinitionParameters) -> ErrorViewModel {
    override fun invoke(scope: Scope, parameters: org.koin.core.parameter.DefinitionParameters): ErrorViewModel {
        return ErrorViewModel(mainDataProvider = scope.get())
    }
}
