package io.welsabex.glamour.di.koin

import io.welsabex.glamour.feature.voucher.vm.VoucherViewModel
import org.koin.core.parameter.a
import org.koin.core.scope.Scope

internal object VoucherFactory : (Scope, a) -> VoucherViewModel {
    /**
     * No caller parameters are read, and all three dependencies are resolved from the scope.
     */
    override fun invoke(scope: Scope, params: a): VoucherViewModel =
        with(scope) { VoucherViewModel(get(), get(), get()) }
}
