/*
 * Builds a ShoppingCardDataProvider2 for Koin from the ProductDetailsInteractor and
 * AccountInteractor resolved in the given scope, each by type with no qualifier, passed in the
 * constructor's order.
 */
package io.welsabex.glamour.di.koin

import io.welsabex.glamour.feature.shoppingcard.dataprovider.ShoppingCardDataProvider2
import io.welsabex.glamour.interactor.AccountInteractor
import io.welsabex.glamour.interactor.ProductDetailsInteractor
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ShoppingCardDataProviderFactory {
    fun create(scope: Scope, parameters: DefinitionParameters): ShoppingCardDataProvider2 {
        val productDetailsInteractor = scope.get(ProductDetailsInteractor::class, null, null)
        val accountInteractor = scope.get(AccountInteractor::class, null, null)
        return ShoppingCardDataProvider2(productDetailsInteractor, accountInteractor)
    }
}
