/*
 * Reloads the config each time refresh is called and derives a status stream from the same source.
 * Each refresh makes switchMap drop the old source and observe a fresh
 * configInteractor.configLiveData(true). Nothing loads until refresh is called and the returned
 * LiveData is observed.
 */
package io.welsabex.glamour.feature.settings.dataprovider

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import io.welsabex.glamour.feature.shared.Result
import io.welsabex.glamour.interactor.ConfigInteractor
import io.welsabex.glamour.legacy.core.ResourceStatus
import io.welsabex.glamour.repository.glamour.Config

class SettingsDataProviderImpl(
    private val configInteractor: ConfigInteractor,
) : SettingsDataProvider {

    // Each emission reloads the config
    private val stateTrigger = MutableLiveData<Unit>()

    private val state = stateTrigger.switchMap {
        configInteractor.configLiveData(true)
    }

    private val items = state.map {
        when (it) {
            is Result.Loading -> ResourceStatus.Loading
            is Result.Success -> ResourceStatus.Success
            is Result.Failure -> ResourceStatus.Failure(it.message ?: "", it.cause)
        }
    }

    override fun getSettings(): LiveData<Result<Config>> = state

    override fun refresh() {
        // postValue can be called from any thread, but several posts made before the main thread
        // runs them collapse into one reload.
        stateTrigger.postValue(Unit)
    }

    override fun getErrorEvents(): LiveData<ResourceStatus> {
        return items
    }
}
