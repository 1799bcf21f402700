/*
 * Creates the e-paper view model for a single purchase: the PurchasesItem arrives as a definition
 * parameter, while the data provider and resources provider are resolved from the Koin scope.
 */
package io.welsabex.glamour.di.koin

import io.welsabex.glamour.feature.account.purchases.vm.PurchasesItem
import io.welsabex.glamour.feature.epaper.vm.EpaperViewModel
import org.koin.core.scope.Scope

internal object EpaperVmFactory : (Scope, org.koin.core.parameter.DefinitionParameters) -> EpaperViewModel {
    override fun invoke(
        scope: Scope,
        parameters: org.koin.core.parameter.DefinitionParameters
    ): EpaperViewModel {
        // The purchased item is the first definition parameter
        val purchasesItem = parameters.elementAt<PurchasesItem>(0, PurchasesItem::class)
        // The purchase item is passed through as received, alongside the two scope-resolved
        // providers.
        return EpaperViewModel(
            dataProvider = scope.get(),
            purchasesItem = purchasesItem,
            resourcesProvider = scope.get()

        )
    }
}
