/*
 * Creates a SignUpNavigationViewModel from three scope dependencies and two Strings supplied as
 * the first and second definition parameters.
 */
package io.welsabex.glamour.di.koin

import io.welsabex.glamour.feature.auth.signup.vm.SignUpNavigationViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SignUpVerifyFactory : (Scope, DefinitionParameters) -> SignUpNavigationViewModel {
    override fun invoke(scope: Scope, params: DefinitionParameters): SignUpNavigationViewModel =
        with(scope) {
            // Both arguments are Strings, so only their order tells them apart: index 0 becomes
            // the fourth constructor argument and index 1 the fifth.
            val firstArgument: String = params.elementAt(0, String::class)
            val secondArgument: String = params.elementAt(1, String::class)
            SignUpNavigationViewModel(
                get(),
                get(),
                get(),
                firstArgument,
                secondArgument
            )
        }
}
