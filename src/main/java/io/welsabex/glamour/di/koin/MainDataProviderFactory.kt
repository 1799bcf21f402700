/*
 * Supplies a MainDataProviderImpl built from six scope-resolved dependencies covering the user,
 * settings, avatar updates, sharing, onboarding messages and configuration.
 */
package io.welsabex.glamour.di.koin

import io.welsabex.glamour.feature.main.dataprovider.MainDataProviderImpl
import org.koin.core.scope.Scope

internal object MainDataProviderFactory : Function2<Scope, org.koin.core.parameter.DefinitionParameters, MainDataProviderImpl> {
    /**
     * The expression body returns the newly built instance directly; every argument comes from an
     * unqualified scope lookup, and the definition parameters are ignored.
     */
    override fun invoke(scope: Scope, parameters: org.koin.core.parameter.DefinitionParameters): MainDataProviderImpl =
        MainDataProviderImpl(
            getUserInteractor = scope.get(),
            settingsInteractor = scope.get(),
            updateAvatarInteractor = scope.get(),
            shareInteractor = scope.get(),
            onBoardingMessageInteractor = scope.get(),
            configInteractor = scope.get(),
        )
}
