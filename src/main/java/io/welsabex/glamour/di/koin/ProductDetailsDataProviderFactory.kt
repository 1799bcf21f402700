/*
 * Builds a ProductDetailsDataProvider2 from four dependencies fetched from the Koin scope: user,
 * favorites, product details and config interactors.
 */
package io.welsabex.glamour.di.koin

import io.welsabex.glamour.feature.details.product.dataprovider.ProductDetailsDataProvider2
import org.koin.core.scope.Scope

internal object ProductDetailsDataProviderFactory : Function2<Scope, org.koin.core.parameter.DefinitionParameters, ProductDetailsDataProvider2> {
    /**
     * A new provider is constructed on each invoke; because the DefinitionParameters argument is
     * unused, values for a single call cannot be passed in through Koin parameters here.
     */
    override fun invoke(scope: Scope, parameters: org.koin.core.parameter.DefinitionParameters): ProductDetailsDataProvider2 =
        (
                ProductDetailsDataProvider2(
                    userInteractor = scope.get(),
                    favoritesInteractor = scope.get(),
                    productDetailsInteractor = scope.get(),
                    getConfigInteractor = scope.get()
                )
                )
}
