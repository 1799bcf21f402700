/*
 * Koin definition function that builds the tracking explanation view model by resolving its config
 * interactor and app tracker from the scope by type, ignoring any definition parameters.
 */
package io.welsabex.glamour.di.koin

import io.welsabex.glamour.feature.consent.explanation.vm.TrackingExplanationViewModel
import org.koin.core.scope.Scope

internal object ConsentExplanationVmFactory : (Scope, org.koin.core.parameter.DefinitionParameters) -> TrackingExplanationViewModel {
    override fun invoke(
        scope: Scope,
        parameters: org.koin.core.parameter.DefinitionParameters
    ): TrackingExplanationViewModel {
        return TrackingExplanationViewModel(
            getConfigInteractor = scope.get(),
            appTracker = scope.get()
        )
    }
}
