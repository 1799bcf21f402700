/*
 * Creates the product details view model for one product, whose String id comes in as a definition
 * parameter, while data, nearby shops, sharing, resources and tracking dependencies are resolved
 * from the scope.
 */
package io.welsabex.glamour.di.koin

import io.welsabex.glamour.feature.details.product.vm.ProductDetailsViewModel
import org.koin.core.scope.Scope

internal object ProductDetailsVmFactory : (Scope, org.koin.core.parameter.DefinitionParameters) -> ProductDetailsViewModel {
    override fun invoke(scope: Scope, parameters: org.koin.core.parameter.DefinitionParameters): ProductDetailsViewModel {
        // The product id is the first definition parameter
        val productId = parameters.elementAt<String>(0, String::class)
        // The id is forwarded exactly as received; no empty or format check happens here.
        return ProductDetailsViewModel(
            productId = productId,
            dataProvider = scope.get(),
            shopsNearMeInteractor = scope.get(),
            shareInteractor = scope.get(),
            resources = scope.get(),
            appTracker = scope.get()
        )
    }
}
