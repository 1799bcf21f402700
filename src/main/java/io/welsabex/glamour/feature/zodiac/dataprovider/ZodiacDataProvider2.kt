/*
 * Exposes the zodiac list as LiveData loaded through the settings-list interactor, and sends a
 * chosen sign to the user-update interactor. Loading is driven by zodiacsState: getHoroscopes
 * hands out the switched LiveData, and clearCache pushes the value that starts or restarts the
 * load.
 */
package io.welsabex.glamour.feature.zodiac.dataprovider

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.welsabex.glamour.feature.shared.Result
import io.welsabex.glamour.feature.shared.tagOf
import io.welsabex.glamour.interactor.SettingsListInteractor
import io.welsabex.glamour.interactor.UpdateUserInteractor
import io.welsabex.glamour.repository.glamour.ZodiacEntry
import java.util.concurrent.TimeUnit

class ZodiacDataProvider2(
    private val updateUserInteractor: UpdateUserInteractor,
    private val zodiacsInteractor: SettingsListInteractor
) : ZodiacDataProvider {

    private val zodiacsState: MutableLiveData<Unit> = MutableLiveData()
    private val disposables = CompositeDisposable()

    override fun selectSign(id: String) {
        // The update is not awaited: a call that takes over 5 seconds fails with a timeout, and
        // any error is only logged, with an empty message when the throwable has none.
        updateUserInteractor.updateUser(zodiac = id)
            .timeout(5, TimeUnit.SECONDS)
            .subscribeBy(onError = { Log.e(tagOf(), it.message ?: "") })
    }

    override fun getHoroscopes() = zodiacs

    override fun refresh() {
        disposables.clear()
    }

    // Each new value makes the switchMap below load the zodiacs again
    override fun clearCache() {
        zodiacsState.value = Unit
    }

    /**
     * Emits nothing until zodiacsState first gets a value, and on each new value the previous
     * interactor LiveData is dropped, so only the latest load reaches observers.
     */
    private val zodiacs: LiveData<Result<List<ZodiacEntry>>> = zodiacsState.switchMap {
        zodiacsInteractor.getSettingsList()
    }
}
