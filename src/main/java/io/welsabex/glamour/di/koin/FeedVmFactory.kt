/*
 * Creates a ConfirmAddressViewModel, passing one scope-resolved dependency positionally, so the
 * type Koin looks up is inferred from the constructor's first parameter.
 */
package io.welsabex.glamour.di.koin

import io.welsabex.glamour.feature.feed.vm.ConfirmAddressViewModel
import org.koin.core.scope.Scope

internal object FeedVmFactory : (Scope, org.koin.core.parameter.DefinitionParameters) -> ConfirmAddressViewModel {
    override fun invoke(
        scope: Scope,
        parameters: org.koin.core.parameter.DefinitionParameters
    ): ConfirmAddressViewModel {
        return ConfirmAddressViewModel(scope.get())
    }
}
