/*
 * Creates a RegistrationDetailsViewModel by resolving five dependencies from the Koin scope by
 * type and passing last the navigation arguments object that the caller gives as the first
 * definition parameter.
 */
package io.welsabex.glamour.di.koin

import io.welsabex.glamour.feature.registration_details.RegistrationDetailsFragmentArgs
import io.welsabex.glamour.feature.registration_details.RegistrationDetailsViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object RegistrationDetailsFactory :
    (Scope, DefinitionParameters) -> RegistrationDetailsViewModel {
    override fun invoke(scope: Scope, params: DefinitionParameters): RegistrationDetailsViewModel =
        with(scope) {
            // If the caller passes no parameters, or a value of another type at index 0, the
            // lookup fails here and no view model is created.
            val args: RegistrationDetailsFragmentArgs =
                params.elementAt(0, RegistrationDetailsFragmentArgs::class)
            RegistrationDetailsViewModel(
                get(),
                get(),
                get(),
                get(),
                get(),
                args
            )
        }
}
