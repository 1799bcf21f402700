/*
 * Builds VerificationMailDataProvider for Koin, resolving all five constructor arguments from the
 * scope.
 */
package io.welsabex.glamour.di.koin

import io.welsabex.glamour.feature.account.profile.dataprovider.VerificationMailDataProvider
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ProfileDataProviderFactory : Function2<Scope, DefinitionParameters, VerificationMailDataProvider> {
    /**
     * Because each get() infers its type, a change to the constructor changes what is fetched here
     * without any edit to this line.
     */
    override fun invoke(p1: Scope, p2: DefinitionParameters): VerificationMailDataProvider =
        VerificationMailDataProvider(p1.get(), p1.get(), p1.get(), p1.get(), p1.get())
}
