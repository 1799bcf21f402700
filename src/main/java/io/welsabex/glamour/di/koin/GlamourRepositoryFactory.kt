/*
 * Builds a ShopsNearMeInteractor from a location service, a config interactor and a shops
 * interactor, all resolved from the Koin scope.
 */
package io.welsabex.glamour.di.koin

import io.welsabex.glamour.interactor.ShopsNearMeInteractor
import org.koin.core.scope.Scope

internal object GlamourRepositoryFactory : Function2<Scope, org.koin.core.parameter.DefinitionParameters, ShopsNearMeInteractor> {
    /**
     * The lookups run in argument order with no qualifier, so each dependency is matched by its
     * type alone.
     */
    override fun invoke(scope: Scope, parameters: org.koin.core.parameter.DefinitionParameters): ShopsNearMeInteractor =
        (
                ShopsNearMeInteractor(
                    locationService = scope.get(),
                    getConfigInteractor = scope.get(),
                    getShopsInteractor = scope.get()
                )
                )
}
