/*
 * Backs a pager of zodiac signs by joining the loaded horoscope list with the selected id, which
 * yields the full list plus the chosen entry and, from that entry, the sign's image. Selections
 * arrive through selectZodiac and are handed to the data provider only when the view model is
 * cleared. Share clicks and cache clearing go straight to the injected collaborators.
 */
package io.welsabex.glamour.feature.zodiac.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import de.lanvevio.android.R
import io.welsabex.glamour.analytics.AppTracker
import io.welsabex.glamour.extensions.combineWithPair
import io.welsabex.glamour.extensions.mapNotNull
import io.welsabex.glamour.feature.shared.resources.ImageResources
import io.welsabex.glamour.feature.zodiac.dataprovider.ZodiacDataProvider
import io.welsabex.glamour.interactor.ShareInteractor
import io.welsabex.glamour.legacy.core.ResourceStatus
import io.welsabex.glamour.legacy.core.rx.toResourceStatus
import io.welsabex.glamour.repository.glamour.ZodiacEntry

class ZodiacPagerViewModel(
    private val dataProvider: ZodiacDataProvider,
    private val appTracker: AppTracker,
    private val shareInteractor: ShareInteractor
) : ViewModel() {

    /**
     * Holds only the in-memory choice; it reaches the data provider in persistSelection.
     */
    private val selectedId = MutableLiveData<String>()

    private val zodiacsWithSelection = dataProvider.horoscopes.mapNotNull { it.data }
        .combineWithPair(selectedId)
        .map { (zodiacs, selectionId) ->
            val entry = zodiacs.firstOrNull {
                it.sign.apiName.equals(
                    selectionId,
                    true
                )
            } ?: zodiacs[0]
            zodiacs to entry
        }

    private val imageResources = zodiacsWithSelection.map {
        it.second.sign.image
    }

    private val shareEvents = dataProvider.horoscopes.map {
        it.toResourceStatus()
    }

    fun getZodiacsWithSelection(): LiveData<Pair<List<ZodiacEntry>, ZodiacEntry>> =
        zodiacsWithSelection

    fun getImageResources(): LiveData<ImageResources> = imageResources

    fun getShareEvents(): LiveData<ResourceStatus> = shareEvents

    private fun persistSelection() {
        // Nothing is sent when no sign was ever selected.
        selectedId.value?.let {
            dataProvider.selectSign(it)
        }
    }

    override fun onCleared() {
        super.onCleared()
        persistSelection()
    }

    /**
     * Returns true only for R.id.action_share and false for any other id.
     */
    fun onShareSelected(id: Int) =
        when (id) {
            R.id.action_share -> {
                appTracker.trackShareZodiac()
                shareInteractor.share(R.string.zodiac_share_text, null, false)
                true
            }
            else -> false
        }

    fun reload() {
        dataProvider.clearCache()
    }

    fun selectZodiac(zodiacId: String) {
        selectedId.value = zodiacId
        appTracker.navigateToZodiac(zodiacId)
    }
}
