/*
 * Creates a RegistrationViewModel from three scope dependencies and two Boolean flags taken by
 * position from the caller's definition parameters.
 */
package io.welsabex.glamour.di.koin

import io.welsabex.glamour.feature.registration.RegistrationViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object RegistrationFactory : (Scope, DefinitionParameters) -> RegistrationViewModel {
    override fun invoke(scope: Scope, params: DefinitionParameters): RegistrationViewModel =
        with(scope) {
            // Both values are Booleans, so the type cannot catch a swapped order: index 0 becomes
            // the fourth constructor argument and index 1 the fifth.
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
