/*
 * Builds a SignInViewModel from four scope lookups, each resolved by the type of the matching
 * constructor parameter; any definition parameters passed are ignored.
 */
package io.welsabex.glamour.di.koin

import io.welsabex.glamour.feature.new_sign_in.SignInViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object NewSignInFactory : (Scope, DefinitionParameters) -> SignInViewModel {
    override fun invoke(scope: Scope, params: DefinitionParameters): SignInViewModel =
        with(scope) {
            SignInViewModel(
                get(),
                get(),
                get(),
                get()
            )
        }
}
