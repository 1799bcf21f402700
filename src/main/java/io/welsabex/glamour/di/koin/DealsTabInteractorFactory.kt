/*
 * Builds DealsTabDataSourceImpl for Koin, taking both constructor arguments from the scope and
 * ignoring definition parameters.
 */
package io.welsabex.glamour.di.koin

import io.welsabex.glamour.feature.deals.deals_tab.deals.interactor.DealsTabDataSourceImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object DealsTabInteractorFactory : Function2<Scope, DefinitionParameters, DealsTabDataSourceImpl> {
    /**
     * Arguments are resolved in the constructor's parameter order.
     */
    override fun invoke(p1: Scope, p2: DefinitionParameters): DealsTabDataSourceImpl =
        DealsTabDataSourceImpl(p1.get(), p1.get())
}
