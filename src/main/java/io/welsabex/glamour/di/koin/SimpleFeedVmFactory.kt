/*
 * Creates a ClickableViewModel with no dependencies; the scope and definition parameters are
 * accepted only to match the Koin factory function type.
 */
package io.welsabex.glamour.di.koin

import io.welsabex.glamour.feature.feed.vm.ClickableViewModel
import org.koin.core.scope.Scope

internal object SimpleFeedVmFactory : (Scope, org.koin.core.parameter.DefinitionParameters) -> ClickableViewModel {
    override fun invoke(scope: Scope, parameters: org.koin.core.parameter.DefinitionParameters): ClickableViewModel {
        return ClickableViewModel()
    }
}
