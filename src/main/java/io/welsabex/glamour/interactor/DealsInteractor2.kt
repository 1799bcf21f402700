package io.welsabex.glamour.interactor

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import io.welsabex.glamour.feature.shared.Result
import io.welsabex.glamour.feature.shared.convertToLiveDataWithResource
import io.welsabex.glamour.repository.glamour.Deal
import io.welsabex.glamour.repository.glamour.GlamourRepository

class DealsInteractor2(
    private val settingsInteractor: SettingsInteractor,
    private val getConfigInteractor: ConfigInteractor,
    private val repository: GlamourRepository,
) {
    private val refreshTrigger = MutableLiveData<Unit>()
    /**
     * Each refresh restarts both the config load and the deal fetch; switchMap discards the
     * sources from the previous refresh.
     */
    val deals: LiveData<Result<List<Deal>>> = refreshTrigger.switchMap {
        getConfigInteractor.configLiveData().switchMap { config ->
            val shopping = config.value?.isShoppingWeek ?: false
            val lcid = settingsInteractor.locale.lcid
            repository.getDeals(lcid, !shopping)
                .map(DealFilter(shopping))
                .convertToLiveDataWithResource()
        }
    }

    init {
        // Triggers the first load, so deals emits without an explicit refresh call.
        refresh()
    }

    fun refresh() {
        refreshTrigger.value = Unit
    }
}
