/*
 * Koin definition that builds a FilterRepository backed by the filter selection source registered
 * under the "deals" qualifier.
 */
package io.welsabex.glamour.di.koin

import io.welsabex.glamour.feature.filter.dataprovider.FilterRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object DealsFilterDataProviderDefinition: (Scope, DefinitionParameters) -> FilterRepository {
    /**
     * The explicit type argument and named("deals") select the qualified source; an unqualified
     * lookup would not match that definition.
     */
    override fun invoke(scope: Scope, parameter: DefinitionParameters): io.welsabex.glamour.feature.filter.dataprovider.FilterRepository = FilterRepository(
      dataSource = scope.get<io.welsabex.glamour.feature.filter.dataprovider.FilterSelectionSource>(named("deals"))
    )
}
