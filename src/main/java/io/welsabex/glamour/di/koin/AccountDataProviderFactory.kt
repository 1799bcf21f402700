/*
 * Builds an AccountDataProvider2 for Koin, filling its getUserInteractor argument from the calling
 * scope; the DefinitionParameters passed in are ignored, so callers cannot supply that dependency
 * themselves.
 */
package io.welsabex.glamour.di.koin

import io.welsabex.glamour.feature.account.dataprovider.AccountDataProvider2
import org.koin.core.scope.Scope

internal object AccountDataProviderFactory : Function2<Scope, org.koin.core.parameter.DefinitionParameters, AccountDataProvider2> {
    override fun invoke(scope: Scope, parameters: org.koin.core.parameter.DefinitionParameters): AccountDataProvider2 =
        (
                AccountDataProvider2(getUserInteractor = scope.get())
                )
}
