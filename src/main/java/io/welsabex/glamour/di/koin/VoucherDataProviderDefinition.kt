/*
 * Koin definition that builds a VoucherDataProviderImpl from resources, a voucher interactor, the
 * active card interactor and a tracker, all resolved from the requesting scope; parameters are
 * ignored.
 */
package io.welsabex.glamour.di.koin

import io.welsabex.glamour.feature.voucher.dataprovider.VoucherDataProviderImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object VoucherDataProviderDefinition: (Scope, DefinitionParameters) -> VoucherDataProviderImpl {
    override fun invoke(scope: Scope, parameter: DefinitionParameters): io.welsabex.glamour.feature.voucher.dataprovider.VoucherDataProviderImpl = VoucherDataProviderImpl(resources = scope.get(), interactor = scope.get(), activeCardInteractor = scope.get(), appTracker = scope.get()
    )
}
