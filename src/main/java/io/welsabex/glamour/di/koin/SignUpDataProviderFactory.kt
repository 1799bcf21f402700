/*
 * Builds SignUpDataProviderImpl for Koin from four dependencies looked up in the scope.
 */
package io.welsabex.glamour.di.koin

import io.welsabex.glamour.feature.auth.signup.dataprovider.SignUpDataProviderImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object SignUpDataProviderFactory : Function2<Scope, DefinitionParameters, SignUpDataProviderImpl> {
    /**
     * Definition parameters are ignored, and each get() resolves by inferred type.
     */
    override fun invoke(p1: Scope, p2: DefinitionParameters): SignUpDataProviderImpl =
        SignUpDataProviderImpl(p1.get(), p1.get(), p1.get(), p1.get())
}
