/*
 * Builds LinkStatsTransformer for an internal Koin definition from one dependency resolved in the
 * scope.
 */
package io.welsabex.glamour.di.koin

import io.welsabex.glamour.feature.feed.ui.LinkStatsTransformer
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object FeedViewModelFactory : Function2<Scope, DefinitionParameters, LinkStatsTransformer> {
    /**
     * The resolved type is inferred from the constructor and is not named here.
     */
    override fun invoke(p1: Scope, p2: DefinitionParameters): LinkStatsTransformer =
        LinkStatsTransformer(p1.get())
}
