/*
 * Exposes the carousel for a screen as LiveData wrapped in Result.
 */
package io.welsabex.glamour.interactor

import androidx.lifecycle.LiveData
import io.welsabex.glamour.feature.shared.Result
import io.welsabex.glamour.feature.shared.convertToLiveDataWithResource
import io.welsabex.glamour.repository.glamour.Carousel
import io.welsabex.glamour.repository.glamour.GlamourRepository

class CarouselInteractor(
    private val repository: GlamourRepository,
    private val settingsInteractor: SettingsInteractor
) {
    /**
     * Loads the carousels for the screen in the stored locale's lcid and keeps only the first one.
     * An empty list becomes null, so observers get Result<Carousel?> holding null, not an error.
     */
    fun observeCarousel(screenId: String): LiveData<Result<Carousel?>> {
        return repository
            .getCarousels(screenId, settingsInteractor.getSettings().lcid)
            .map(FirstItemMapper)
            .convertToLiveDataWithResource()
    }
}
