/*
 * Builds EditProfileDataProvider2 for Koin by combining four dependencies resolved in the scope
 * with a Boolean that the caller supplies.
 */
package io.welsabex.glamour.di.koin

import io.welsabex.glamour.feature.account.editprofile.dataprovider.EditProfileDataProvider2
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object EditProfileDataProviderFactory : Function2<Scope, DefinitionParameters, EditProfileDataProvider2> {
    /**
     * Callers must pass a Boolean at index 0, for example parametersOf(true); without it elementAt
     * throws instead of falling back to a default.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): EditProfileDataProvider2 {
        // first definition parameter, read before the scope lookups
        val booleanValue = parameters.elementAt<Boolean>(0, Boolean::class)
        return EditProfileDataProvider2(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            booleanValue
        )
    }
}
