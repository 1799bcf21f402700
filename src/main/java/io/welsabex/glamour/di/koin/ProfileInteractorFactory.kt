/*
 * Builds a CityListInteractor for Koin from the SettingsInteractor and GlamourRepository in the
 * given scope, each looked up by type alone with no qualifier. Koin throws during creation if
 * either type has no definition.
 */
package io.welsabex.glamour.di.koin

import io.welsabex.glamour.interactor.CityListInteractor
import io.welsabex.glamour.interactor.SettingsInteractor
import io.welsabex.glamour.repository.glamour.GlamourRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ProfileInteractorFactory {
    fun create(scope: Scope, parameters: DefinitionParameters): CityListInteractor {
        val settingsInteractor = scope.get(SettingsInteractor::class, null, null)
        val glamourRepository = scope.get(GlamourRepository::class, null, null)
        return CityListInteractor(settingsInteractor, glamourRepository)
    }
}
