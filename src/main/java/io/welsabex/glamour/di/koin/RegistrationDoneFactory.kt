/*
 * Creates a RegistrationDoneViewModel from three scope lookups plus three Boolean flags read by
 * position from the caller's definition parameters.
 */
package io.welsabex.glamour.di.koin

import io.welsabex.glamour.feature.registration_done.RegistrationDoneViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object RegistrationDoneFactory : (Scope, DefinitionParameters) -> RegistrationDoneViewModel {
    override fun invoke(scope: Scope, params: DefinitionParameters): RegistrationDoneViewModel =
        with(scope) {
            // The flags are matched only by position, so the caller must pass three Booleans in
            // constructor order; swapping two still compiles and resolves, but it silently changes
            // which flag the view model sees.
            val firstFlag: Boolean = params.elementAt(0, Boolean::class)
            val secondFlag: Boolean = params.elementAt(1, Boolean::class)
            val thirdFlag: Boolean = params.elementAt(2, Boolean::class)
            RegistrationDoneViewModel(
                get(),
                get(),
                get(),
                firstFlag,
                secondFlag,
                thirdFlag
            )
        }
}
