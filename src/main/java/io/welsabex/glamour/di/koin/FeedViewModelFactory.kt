package io.welsabex.glamour.di.koin

import io.welsabex.glamour.feature.feed.ui.LinkStatsTransformer
import org.koin.core.parameter.a
import org.koin.core.scope.Scope

/**
 * Builds a LinkStatsTransformer with one dependency resolved from the scope.
 */
object FeedViewModelFactory : Function2<Scope, a, LinkStatsTransformer> {
    override fun invoke(p1: Scope, p2: a): LinkStatsTransformer =
        LinkStatsTransformer(p1.get())
}
