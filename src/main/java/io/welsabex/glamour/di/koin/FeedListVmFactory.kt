/*
 * Creates a PurchaseViewModel, resolving the active card interactor, config interactor and app
 * tracker from the Koin scope; definition parameters are unused.
 */
package io.welsabex.glamour.di.koin

import io.welsabex.glamour.feature.feed.vm.PurchaseViewModel
import org.koin.core.scope.Scope

internal object FeedListVmFactory : (Scope, org.koin.core.parameter.DefinitionParameters) -> PurchaseViewModel {
    override fun invoke(scope: Scope, parameters: org.koin.core.parameter.DefinitionParameters): PurchaseViewModel {
        return PurchaseViewModel(
            activeCardInteractor = scope.get(),
            configInteractor = scope.get(),
            appTracker = scope.get()
        )
    }
}
