/*
 * Builds a ZodiacDataProvider2 for Koin from an UpdateUserInteractor, the type
 * AuthUserInteractorFactory constructs, and a SettingsListInteractor. Both are resolved by type
 * alone from the given scope.
 */
package io.welsabex.glamour.di.koin

import io.welsabex.glamour.feature.zodiac.dataprovider.ZodiacDataProvider2
import io.welsabex.glamour.interactor.SettingsListInteractor
import io.welsabex.glamour.interactor.UpdateUserInteractor
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ZodiacDataProviderFactory {
    fun create(scope: Scope, parameters: DefinitionParameters): ZodiacDataProvider2 {
        val updateUserInteractor = scope.get(UpdateUserInteractor::class, null, null)
        val settingsListInteractor = scope.get(SettingsListInteractor::class, null, null)
        return ZodiacDataProvider2(updateUserInteractor, settingsListInteractor)
    }
}
