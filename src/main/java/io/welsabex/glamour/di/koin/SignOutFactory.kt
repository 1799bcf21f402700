/*
 * Creates a SignOutViewModel from two scope dependencies resolved by constructor parameter type,
 * without reading any definition parameters.
 */
package io.welsabex.glamour.di.koin

import io.welsabex.glamour.feature.auth.signout.vm.SignOutViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SignOutFactory : (Scope, DefinitionParameters) -> SignOutViewModel {
    override fun invoke(scope: Scope, params: DefinitionParameters): SignOutViewModel =
        with(scope) { SignOutViewModel(get(), get()) }
}
