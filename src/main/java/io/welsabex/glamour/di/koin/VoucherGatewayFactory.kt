/*
 * Creates a VoucherGatewayViewModel entirely from five Koin scope lookups, each resolved by its
 * constructor parameter type, so every one of those types must be registered; definition
 * parameters are unused.
 */
package io.welsabex.glamour.di.koin

import io.welsabex.glamour.feature.voucher_gateway.VoucherGatewayViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object VoucherGatewayFactory : (Scope, DefinitionParameters) -> VoucherGatewayViewModel {
    override fun invoke(scope: Scope, params: DefinitionParameters): VoucherGatewayViewModel =
        with(scope) {
            VoucherGatewayViewModel(
                get(),
                get(),
                get(),
                get(),
                get()
            )
        }
}
