package io.welsabex.glamour.di.koin

import io.welsabex.glamour.feature.account.profile.vm.ProfileViewModel
import org.koin.core.parameter.a
import org.koin.core.scope.Scope

internal object ProfileFactory : (Scope, a) -> ProfileViewModel {
    /**
     * This ignores params, and both constructor arguments are resolved from the scope.
     */
    override fun invoke(scope: Scope, params: a): ProfileViewModel =
        with(scope) { ProfileViewModel(get(), get()) }
}
