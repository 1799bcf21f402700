/*
 * Builds ArticleDataProviderImpl for a Koin definition, resolving all five constructor arguments
 * from the scope.
 */
package io.welsabex.glamour.di.koin

import io.welsabex.glamour.feature.article.dataprovider.ArticleDataProviderImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ArticleDataProviderFactory : Function2<Scope, DefinitionParameters, ArticleDataProviderImpl> {
    /**
     * Each p1.get() infers its type from the matching constructor parameter, and p2 is never read.
     */
    override fun invoke(p1: Scope, p2: DefinitionParameters): ArticleDataProviderImpl =
        ArticleDataProviderImpl(p1.get(), p1.get(), p1.get(), p1.get(), p1.get())
}
