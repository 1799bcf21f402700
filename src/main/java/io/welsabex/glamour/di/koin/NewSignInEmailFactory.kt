package io.welsabex.glamour.di.koin

import io.welsabex.glamour.feature.new_sign_in_email.NewSignInEmailViewModel
import org.koin.core.parameter.a
import org.koin.core.scope.Scope

internal object NewSignInEmailFactory : (Scope, a) -> NewSignInEmailViewModel {
    /**
     * This takes no caller parameters, and all three dependencies are resolved from the scope.
     */
    override fun invoke(scope: Scope, params: a): NewSignInEmailViewModel =
        with(scope) { NewSignInEmailViewModel(get(), get(), get()) }
}
