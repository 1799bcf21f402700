/*
 * Creates a FeedDataProvider2 for Koin from five dependencies resolved by type in the scope,
 * including an app tracker and a contest-participation interactor.
 */
package io.welsabex.glamour.di.koin

import io.welsabex.glamour.feature.feed.dataprovider.FeedDataProvider2
import org.koin.core.scope.Scope

internal object FeedListDataProviderFactory : Function2<Scope, org.koin.core.parameter.DefinitionParameters, FeedDataProvider2> {
    /**
     * The signature has the shape of a Koin definition, a scope plus parameters, so this object
     * can serve as one; DefinitionParameters is accepted but never read.
     */
    override fun invoke(scope: Scope, parameters: org.koin.core.parameter.DefinitionParameters): FeedDataProvider2 =
        (
                FeedDataProvider2(
                    feedInteractor = scope.get(),
                    participateContestInteractor = scope.get(),
                    getUserInteractor = scope.get(),
                    settingsInteractor = scope.get(),
                    appTracker = scope.get()
                )
                )
}
