/*
 * Creates a NewSignInEmailViewModel purely from three scope lookups resolved by constructor
 * parameter type, so each of those types must be registered; definition parameters are not read.
 */
package io.welsabex.glamour.di.koin

import io.welsabex.glamour.feature.new_sign_in_email.NewSignInEmailViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object NewSignInEmailFactory : (Scope, DefinitionParameters) -> NewSignInEmailViewModel {
    override fun invoke(scope: Scope, params: DefinitionParameters): NewSignInEmailViewModel =
        with(scope) { NewSignInEmailViewModel(get(), get(), get()) }
}
