/*
 * Creates a PurchasesDataProvider2 whose only dependency, a purchased-epapers interactor, comes
 * from the Koin scope.
 */
package io.welsabex.glamour.di.koin

import io.welsabex.glamour.feature.account.purchases.dataprovider.PurchasesDataProvider2
import org.koin.core.scope.Scope

internal object PurchasesDataProviderFactory : Function2<Scope, org.koin.core.parameter.DefinitionParameters, PurchasesDataProvider2> {
    /**
     * If that interactor has no definition in the scope, get() throws and construction fails.
     */
    override fun invoke(scope: Scope, parameters: org.koin.core.parameter.DefinitionParameters): PurchasesDataProvider2 =
        (
                PurchasesDataProvider2(purchasedEpapersInteractor = scope.get())
                )
}
