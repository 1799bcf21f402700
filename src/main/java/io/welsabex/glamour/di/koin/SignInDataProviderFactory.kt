/*
 * Builds SignInDataProviderImpl for Koin and resolves all six of its arguments from the scope, the
 * most of any factory in this package.
 */
package io.welsabex.glamour.di.koin

import io.welsabex.glamour.feature.auth.signin.dataprovider.SignInDataProviderImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object SignInDataProviderFactory : Function2<Scope, DefinitionParameters, SignInDataProviderImpl> {
    /**
     * Each get() takes its type from the matching constructor parameter, and definition parameters
     * are unused.
     */
    override fun invoke(p1: Scope, p2: DefinitionParameters): SignInDataProviderImpl =
        SignInDataProviderImpl(
            p1.get(),
            p1.get(),
            p1.get(),
            p1.get(),
            p1.get(),
            p1.get()
        )
}
