/*
 * Builds ArticleBookmarkState for an internal Koin definition from one dependency resolved in the
 * scope.
 */
package io.welsabex.glamour.di.koin

import io.welsabex.glamour.feature.feed.ui.ArticleBookmarkState
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object FeedPresenterFactory : Function2<Scope, DefinitionParameters, ArticleBookmarkState> {
    /**
     * Definition parameters are ignored, so any that callers pass have no effect.
     */
    override fun invoke(p1: Scope, p2: DefinitionParameters): ArticleBookmarkState =
        ArticleBookmarkState(p1.get())
}
