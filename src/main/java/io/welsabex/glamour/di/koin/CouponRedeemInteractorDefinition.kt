/*
 * Koin definition that builds a CouponRedeemInteractor from five dependencies, each resolved from
 * the requesting scope by the type of its named constructor parameter.
 */
package io.welsabex.glamour.di.koin

import io.welsabex.glamour.interactor.CouponRedeemInteractor
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CouponRedeemInteractorDefinition: (Scope, DefinitionParameters) -> CouponRedeemInteractor {
    /**
     * Each scope.get() throws if its type has no registered definition, so all five must be
     * registered.
     */
    override fun invoke(scope: Scope, parameter: DefinitionParameters): io.welsabex.glamour.interactor.CouponRedeemInteractor = CouponRedeemInteractor(
      getUserInteractor = scope.get(), repository = scope.get(), authRepository = scope.get(), userRepository = scope.get(), appTracker = scope.get()
    )
}
