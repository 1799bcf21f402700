package io.welsabex.glamour.di.koin

import io.welsabex.glamour.feature.account.editprofile.dataprovider.EditProfileDataProvider2
import org.koin.core.parameter.a
import org.koin.core.scope.Scope

/**
 * Callers must pass a Boolean as parameter 0. It goes to the constructor last, after the four
 * scope lookups.
 */
object EditProfileDataProviderFactory : Function2<Scope, a, EditProfileDataProvider2> {
    override fun invoke(scope: Scope, parameters: a): EditProfileDataProvider2 {
        // first definition parameter, read before the scope lookups
        val booleanValue = parameters.a<Boolean>(0, Boolean::class)
        return EditProfileDataProvider2(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            booleanValue
        )
    }
}
