/*
 * Builds a FilterRepository whose single constructor argument is looked up in the Koin scope under
 * the qualifier named "shopping".
 */
package io.welsabex.glamour.di.koin

import io.welsabex.glamour.feature.filter.dataprovider.FilterRepository
import org.koin.core.scope.Scope

internal object FilterDataProviderFactory : Function2<Scope, org.koin.core.parameter.DefinitionParameters, FilterRepository> {
    /**
     * The qualifier selects the definition registered under that name, not an unqualified one of
     * the same type; without such a named definition, get() throws.
     */
    override fun invoke(scope: Scope, parameters: org.koin.core.parameter.DefinitionParameters): FilterRepository =
        (
                FilterRepository(
                    scope.get(qualifier = org.koin.core.qualifier.named("shopping"))
                )
                )
}
