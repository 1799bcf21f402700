package io.welsabex.glamour.feature.feed.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import io.welsabex.glamour.analytics.GlamourAnalyticsTracker
import io.welsabex.glamour.feature.feed.dataprovider.ScratchCardDataProvider
import io.welsabex.glamour.feature.shared.resources.ResourcesProvider
import io.welsabex.glamour.legacy.navigation.NavigationTarget
import io.welsabex.glamour.navigation.NavigationEvent

/** The scratch card shown in a dialog: [openCard] sends the card's page as a navigation event. */
class ScratchCardDialogViewModel(
    dataProvider: ScratchCardDataProvider,
    resources: ResourcesProvider,
    appTracker: GlamourAnalyticsTracker,
    private val events: MutableLiveData<NavigationEvent<NavigationTarget>> = MutableLiveData()
) : ScratchCardViewModel(resources, dataProvider, appTracker, object : ScratchCardViewModel.Navigator {
    override fun navigate(target: NavigationTarget) {
        events.value = NavigationEvent(target)
    }
}) {

    class State(val hasError: Boolean)

    /** hasError once loading or joining the card's contest failed */
    val state = purchaseStatus.map { State(it.isFailed) }

    val navigationEvents: LiveData<NavigationEvent<NavigationTarget>> = events

    /** opening the card's page closes the dialog */
    val dismissEvents = events.map { NavigationEvent(Unit) }

    /** scratched and participated, but no code to show: the prize is on the card's page */
    val isWebNeeded = isCodeMissing

    /** true once the card's page was opened */
    val isWebVisited: LiveData<Boolean>? = events.map { true }

    /** scratched and participated, with a code to show */
    val isCodeVisible = hasCode

    val scratchCard = cardItem
}
