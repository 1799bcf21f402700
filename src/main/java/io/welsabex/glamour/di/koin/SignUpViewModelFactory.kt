/*
 * Creates a SignUpViewModel by combining two dependencies resolved from the Koin scope with a
 * SignUpRequest that the caller passes as the first definition parameter.
 */
package io.welsabex.glamour.di.koin

import io.welsabex.glamour.feature.auth.signup.vm.SignUpRequest
import io.welsabex.glamour.feature.auth.signup.vm.SignUpViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SignUpViewModelFactory : (Scope, DefinitionParameters) -> SignUpViewModel {
    override fun invoke(scope: Scope, params: DefinitionParameters): SignUpViewModel =
        with(scope) {
            // The request is per-call data and must be passed on each lookup.
            val request: SignUpRequest = params.elementAt(0, SignUpRequest::class)
            SignUpViewModel(get(), get(), request)
        }
}
