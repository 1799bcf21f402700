package io.welsabex.glamour.interactor

import androidx.lifecycle.LiveData
import io.welsabex.glamour.feature.shared.Result
import io.welsabex.glamour.feature.shared.convertToLiveDataWithResource
import io.welsabex.glamour.repository.glamour.GlamourRepository
import io.welsabex.glamour.repository.glamour.ZodiacEntry

class SettingsListInteractor(
        private val settingsInteractor: SettingsInteractor,
        private val repository: GlamourRepository
) {

    fun getSettingsList(): LiveData<Result<List<ZodiacEntry>>> {
        val settings = settingsInteractor.getSettings()

        // The language is read once per call, so a later language change needs a new call.
        return convertToLiveDataWithResource(repository.getZodiacs(settings.languageCode))
    }
}
