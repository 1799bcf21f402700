/*
 * Wires a FeedDataProviderImpl from seven dependencies resolved by type in the Koin scope,
 * covering favourites, feed, user, shopping cards, scratch results, configuration and a shared
 * events object.
 */
package io.welsabex.glamour.di.koin

import io.welsabex.glamour.feature.feed.dataprovider.FeedDataProviderImpl
import org.koin.core.scope.Scope

internal object FeedDataProviderFactory : Function2<Scope, org.koin.core.parameter.DefinitionParameters, FeedDataProviderImpl> {
    /**
     * Each get() runs in argument order, so an unresolvable later argument aborts construction
     * after the earlier ones were resolved, and no provider is returned.
     */
    override fun invoke(scope: Scope, parameters: org.koin.core.parameter.DefinitionParameters): FeedDataProviderImpl =
        (
                FeedDataProviderImpl(
                    favouritesInteractor = scope.get(),
                    feedInteractor = scope.get(),
                    userInteractor = scope.get(),
                    shoppingCardsInteractor = scope.get(),
                    scratchResultsInteractor = scope.get(),
                    configInteractor = scope.get(),
                    sharedEvents = scope.get()
                )
                )
}
