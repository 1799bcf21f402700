/*
 * Builds the home view model by resolving the Firebase service, the user get and update
 * interactors, the config interactor, main data provider and app tracker from the Koin scope,
 * without reading definition parameters.
 */
package io.welsabex.glamour.di.koin

import io.welsabex.glamour.feature.home.vm.HomeViewModel
import org.koin.core.scope.Scope

internal object HomeVmFactory : (Scope, org.koin.core.parameter.DefinitionParameters) -> HomeViewModel {
    override fun invoke(scope: Scope, parameters: org.koin.core.parameter.DefinitionParameters): HomeViewModel {
        return HomeViewModel(
            firebaseService = scope.get(),
            getUserInteractor = scope.get(),
            getConfigInteractor = scope.get(),
            updateUserInteractor = scope.get(),
            mainDataProvider = scope.get(),
            appTracker = scope.get()
        )
    }
}
