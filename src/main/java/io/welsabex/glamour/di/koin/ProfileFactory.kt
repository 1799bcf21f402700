/*
 * Creates a ProfileViewModel from two dependencies resolved from the Koin scope by type, ignoring
 * any definition parameters.
 */
package io.welsabex.glamour.di.koin

import io.welsabex.glamour.feature.account.profile.vm.ProfileViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ProfileFactory : (Scope, DefinitionParameters) -> ProfileViewModel {
    override fun invoke(scope: Scope, params: DefinitionParameters): ProfileViewModel =
        with(scope) { ProfileViewModel(get(), get()) }
}
