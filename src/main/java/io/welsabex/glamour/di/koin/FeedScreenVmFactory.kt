/*
 * Creates the feed view model by resolving six dependencies by type from the Koin scope: feed,
 * filter and scratch card data providers, resources, tracking and a network helper, with
 * definition parameters ignored.
 */
package io.welsabex.glamour.di.koin

import io.welsabex.glamour.feature.feed.vm.FeedViewModel
import org.koin.core.scope.Scope

internal object FeedScreenVmFactory : (Scope, org.koin.core.parameter.DefinitionParameters) -> FeedViewModel {
    override fun invoke(scope: Scope, parameters: org.koin.core.parameter.DefinitionParameters): FeedViewModel {
        return FeedViewModel(
            dataProvider = scope.get(),
            filterDataProvider = scope.get(),
            resourcesProvider = scope.get(),
            scratchCardDataProvider = scope.get(),
            appTracker = scope.get(),
            networkHelper = scope.get()
        )
    }
}
