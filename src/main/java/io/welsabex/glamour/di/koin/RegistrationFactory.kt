package io.welsabex.glamour.di.koin

import io.welsabex.glamour.feature.registration.RegistrationViewModel
import org.koin.core.parameter.a
import org.koin.core.scope.Scope

internal object RegistrationFactory : (Scope, a) -> RegistrationViewModel {
    override fun invoke(scope: Scope, params: a): RegistrationViewModel =
        with(scope) {
            // Both flags are Booleans read by index, so a swapped order at the call site goes
            // unnoticed.
            val firstFlag: Boolean = params.elementAt(0, Boolean::class)
            val secondFlag: Boolean = params.elementAt(1, Boolean::class)
            RegistrationViewModel(
                get(),
                get(),
                get(),
                firstFlag,
                secondFlag
            )
        }
}
