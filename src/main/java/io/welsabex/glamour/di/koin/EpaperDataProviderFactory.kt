/*
 * Supplies Koin with an EpaperDataProviderImpl whose only dependency, epaperInteractor, is
 * resolved by type from the scope.
 */
package io.welsabex.glamour.di.koin

import io.welsabex.glamour.feature.epaper.dataprovider.EpaperDataProviderImpl
import org.koin.core.scope.Scope

internal object EpaperDataProviderFactory : Function2<Scope, org.koin.core.parameter.DefinitionParameters, EpaperDataProviderImpl> {
    /**
     * The definition parameters are ignored, so the instance depends only on what the scope
     * provides.
     */
    override fun invoke(scope: Scope, parameters: org.koin.core.parameter.DefinitionParameters): EpaperDataProviderImpl =
        (
                EpaperDataProviderImpl(epaperInteractor = scope.get())
                )
}
