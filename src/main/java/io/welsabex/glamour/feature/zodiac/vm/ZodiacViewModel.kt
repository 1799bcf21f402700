/*
 * Builds the list shown for one zodiac sign: a header with the sign's label and date range, then
 * the entry's content blocks that have both a headline and text, then a link item last.
 */
package io.welsabex.glamour.feature.zodiac.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import io.welsabex.glamour.extensions.mapNotNull
import io.welsabex.glamour.feature.zodiac.ZodiacBody
import io.welsabex.glamour.feature.zodiac.dataprovider.ZodiacDataProvider
import io.welsabex.glamour.feature.zodiac.toZodiacBody
import io.welsabex.glamour.feature.zodiac.toZodiacLink

class ZodiacViewModel(
    private val dataProvider: ZodiacDataProvider,
    private val zodiacId: String
) : ViewModel() {

    private val zodiacIdData = MutableLiveData<String>().apply { value = zodiacId }

    val items: LiveData<List<ZodiacBody>> =
        dataProvider.horoscopes.mapNotNull { it.data }.switchMap { zodiacs ->
            zodiacIdData.map { id ->
                val entry = zodiacs.firstOrNull { it.sign.apiName == id } ?: zodiacs[0]
                val resource = ZodiacBody.ResourceBody(entry.sign.label, entry.sign.dateRange)
                listOf(resource) +
                    (entry.content?.map { it.toZodiacBody() } ?: emptyList())
                        .filter {
                            it.headline.isNotEmpty() && it.text.isNotEmpty()
                        } +
                    listOf(entry.toZodiacLink())
            }
        }

    override fun onCleared() {
        super.onCleared()
        // Clearing this view model asks the provider to refresh its horoscopes.
        dataProvider.refresh()
    }
}
