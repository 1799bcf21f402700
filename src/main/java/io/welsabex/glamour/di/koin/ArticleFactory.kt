/*
 * Creates an ArticleViewModel from four dependencies resolved from the Koin scope by their
 * constructor types, plus a String passed as the first definition parameter.
 */
package io.welsabex.glamour.di.koin

import io.welsabex.glamour.feature.article.vm.ArticleViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ArticleFactory : (Scope, DefinitionParameters) -> ArticleViewModel {
    override fun invoke(scope: Scope, params: DefinitionParameters): ArticleViewModel =
        with(scope) {
            // Callers must supply this String on every lookup.
            val argument: String = params.elementAt(0, String::class)
            ArticleViewModel(get(), get(), get(), get(), argument)
        }
}
