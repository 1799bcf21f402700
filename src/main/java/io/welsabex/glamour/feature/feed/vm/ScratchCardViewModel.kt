package io.welsabex.glamour.feature.feed.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.toLiveData
import de.lanvevio.android.R
import io.reactivex.BackpressureStrategy
import io.reactivex.android.schedulers.AndroidSchedulers
import io.welsabex.glamour.analytics.GlamourAnalyticsTracker
import io.welsabex.glamour.feature.feed.dataprovider.FeedScrollDataProvider
import io.welsabex.glamour.feature.shared.directions.toNavigationTarget
import io.welsabex.glamour.feature.shared.resources.ResourcesProvider
import io.welsabex.glamour.legacy.core.ResourceStatus
import io.welsabex.glamour.legacy.core.rx.ResourceStatusTransformers
import io.welsabex.glamour.legacy.navigation.NavigationTarget

open class ScratchCardViewModel(
    val resources: ResourcesProvider,
    private val dataProvider: FeedScrollDataProvider,
    val appTracker: GlamourAnalyticsTracker,
    private val navigator: Navigator?
) : ViewModel() {

    /**
     * LATEST keeps only the newest state when the consumer lags. The stream is subscribed only
     * while the LiveData has active observers.
     */
    private val rawCardData = dataProvider.pageItems
        .filter(NonNullResultFilter)
        .map(ResultExtractor)
        .toFlowable(BackpressureStrategy.LATEST)
        .toLiveData()

    /**
     * Tracking fires for every observed card state, not once per card.
     */
    val cardItem = rawCardData.map { state ->
        appTracker.trackPresentedConcealedScratchCard()
        state.card
    }

    /**
     * isCodeMissing and hasCode read rawCardData's current value but are recomputed only when
     * isLoading emits.
     */
    val isLoading = dataProvider.isLoading()

    /**
     * null if the data provider offers no such stream
     */
    val shouldShowBanner = dataProvider.scrollEvents?.toFlowable(BackpressureStrategy.LATEST)?.toLiveData()

    /**
     * true if not loading, participated and the card has no code to show
     */
    val isCodeMissing = dataProvider.isLoading().map { loading ->
        !loading && rawCardData.value?.isParticipated == true && rawCardData.value?.card?.code.isNullOrBlank()
    }

    /**
     * true if not loading, participated and the card has a code to show
     */
    val hasCode = dataProvider.isLoading().map { loading ->
        !loading && rawCardData.value?.isParticipated == true && !rawCardData.value?.card?.code.isNullOrBlank()
    }

    /**
     * the resource status of the page items, delivered on the main thread
     */
    val purchaseStatus = dataProvider.pageItems
        .compose(ResourceStatusTransformers.resourceStatusTransformer())
        .observeOn(AndroidSchedulers.mainThread())
        .toFlowable(BackpressureStrategy.LATEST)
        .toLiveData()


    /**
     * true if the status is [ResourceStatus.Success] and [isCodeMissing] is false
     */
    val enabledState = MediatorLiveData<Boolean>().apply {
        fun updateEnabledState() {
            // Stays false while either source has no value yet, since null is neither Success nor
            // false.
            val enabled = purchaseStatus.value == ResourceStatus.Success && isCodeMissing.value == false
            value = enabled
        }
        // Both sources trigger the same recomputation, so the order in which they emit does not
        // matter.
        addSource(purchaseStatus) {
            updateEnabledState()
        }
        addSource(isCodeMissing) {
            updateEnabledState()
        }
    }

    /**
     * the card code, or a won/lost text if there is no code
     */
    val statusMessage = rawCardData.map { state ->
        if (state.isParticipated) {
            // Only a null code falls back to the won text. A blank code is shown as it is.
            state.card?.code ?: resources.getString(R.string.scratch_card_won)
        } else {
            resources.getString(R.string.scratch_card_loose)
        }
    }

    /**
     * forwards the scroll progress to the data provider
     */
    fun setProgress(progress: Float) {
        dataProvider.scrollProgress.value = progress
    }


    /**
     * navigates to the url of the current card, if there is one
     */
    fun openCard() {
        // Does nothing when there is no card, no url, no navigation target, or no navigator.
        cardItem.value?.url?.let {
            it.toNavigationTarget(appTracker)?.let { directions ->
                navigator?.navigate(directions)
            }
        }
    }

    interface Navigator {
        fun navigate(target: NavigationTarget)
    }
}
