/*
 * Creates a VoucherViewModel from three dependencies resolved from the Koin scope by type;
 * definition parameters are ignored.
 */
package io.welsabex.glamour.di.koin

import io.welsabex.glamour.feature.voucher.vm.VoucherViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object VoucherFactory : (Scope, DefinitionParameters) -> VoucherViewModel {
    override fun invoke(scope: Scope, params: DefinitionParameters): VoucherViewModel =
        with(scope) { VoucherViewModel(get(), get(), get()) }
}
