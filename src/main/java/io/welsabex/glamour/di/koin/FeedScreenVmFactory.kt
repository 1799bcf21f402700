package io.welsabex.glamour.di.koin

import io.welsabex.glamour.feature.feed.vm.FeedViewModel
import org.koin.core.scope.Scope

/**
 * All six FeedViewModel dependencies come from the scope by type, so each needs a registered
 * definition before creation.
 */
internal object FeedScreenVmFactory : (Scope, org.koin.core.parameter.DefinitionParameters) -> FeedViewModel {
    override fun invoke(scope: Scope, parameters: org.koin.core.parameter.DefinitionParameters): FeedViewModel {
        return FeedViewModel(
            feedDataProvider = scope.get(),
            tagsDataProvider = scope.get(),
            resourcesProvider = scope.get(),
            feedScrollDataProvider = scope.get(),
            analyticsTracker = scope.get(),
            connectivityObserver = scope.get()
        )
    }
}
