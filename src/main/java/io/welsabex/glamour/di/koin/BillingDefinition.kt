/*
 * Builds a PurchaseFlowProvider for Koin, resolving its billing repository from the requesting
 * scope by parameter type.
 */
package io.welsabex.glamour.di.koin

import io.welsabex.glamour.feature.billing.PurchaseFlowProvider
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object BillingDefinition: (Scope, DefinitionParameters) -> PurchaseFlowProvider {
    /**
     * The definition parameters go unused, so any values passed at injection time are ignored.
     */
    override fun invoke(scope: Scope, parameter: DefinitionParameters): io.welsabex.glamour.feature.billing.PurchaseFlowProvider = PurchaseFlowProvider(
      billingRepository = scope.get()
    )
}
