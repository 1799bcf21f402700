/*
 * Loads the cities for the stored locale and sorts them by title.
 */
package io.welsabex.glamour.interactor

import io.reactivex.Single
import io.welsabex.glamour.repository.glamour.City
import io.welsabex.glamour.repository.glamour.GlamourRepository

class CityListInteractor(
    private val settingsInteractor: SettingsInteractor,
    private val repository: GlamourRepository
) {

    /**
     * Retrieves the list of cities sorted by title
     */
    fun getCities(): Single<List<City>> {
        // The locale is read when this call is made, so a later locale change needs a new call.
        return repository
            .getCities(settingsInteractor.getSettings().lcid)
            .map(CitySortMapper)
    }
}
