/*
 * Presents the deals tab by exposing the interactor's LiveData streams to the UI and sending user
 * actions back to it. Read-only state, such as loading, anonymous and filter visibility, is passed
 * through as is. Derived state comes from mapping the selected carousel into a pager model and
 * from merging deal items with the active filter set into a sorted list. Carousel clicks are
 * tracked and then turned into one-shot navigation targets that subclasses can also post.
 */
package io.welsabex.glamour.feature.deals.deals_tab.deals

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import io.welsabex.glamour.analytics.GlamourAnalyticsTracker
import io.welsabex.glamour.extensions.combineToPair
import io.welsabex.glamour.feature.deals.deals_tab.deals.interactor.DealsInteractor
import io.welsabex.glamour.feature.deals.vm.DealViewItem.DealViewModel
import io.welsabex.glamour.feature.deals.vm.DealViewItem.FilterViewModel
import io.welsabex.glamour.feature.filter.dataprovider.FilterType
import io.welsabex.glamour.feature.general_error_display.ErrorDisplayData
import io.welsabex.glamour.feature.general_error_display.GeneralErrorDisplay
import io.welsabex.glamour.feature.shared.directions.toNavigationTarget
import io.welsabex.glamour.feature.shared.resources.ImageResources
import io.welsabex.glamour.feature.shared.resources.ResourcesProvider
import io.welsabex.glamour.feature.shared.resources.StringResources
import io.welsabex.glamour.feature.shared.vm.PagerActionHandler
import io.welsabex.glamour.feature.shared.vm.PagerItemViewModel
import io.welsabex.glamour.feature.shared.vm.toPagerItemViewModel
import io.welsabex.glamour.legacy.navigation.NavigationTarget
import io.welsabex.glamour.navigation.NavigationEvent
import io.welsabex.glamour.repository.glamour.ContentItem.Carousel
import java.util.Locale

open class DealsTabViewModel(
    private val dealsTabDataProvider: DealsInteractor,
    private val resourcesProvider: ResourcesProvider,
    private val appTracker: GlamourAnalyticsTracker
) : ViewModel(), PagerActionHandler {

    /**
     * Fixed content for the empty-results view; it has no button or callback, so it offers no
     * retry.
     */
    val noResultsData = ErrorDisplayData(
        image = ImageResources.DealsTabImageResources.NoResultsImage,
        text = StringResources.DealsTabStringResources.NoResultsText
    )

    /**
     * The retry button's callback calls reload(), so retrying after an error clears every filter.
     */
    val errorData = ErrorDisplayData(
        image = ImageResources.ErrorFragmentImageResources.ErrorImage,
        text = StringResources.DealsTabStringResources.ErrorText,
        buttonText = StringResources.ErrorFragmentStringResources.ButtonText,
        callback = object : GeneralErrorDisplay {
            override fun showError() {
                reload()
            }
        }
    )

    val isLoading = dealsTabDataProvider.isLoading()

    val isAnonymous = dealsTabDataProvider.isAnonymous()

    /**
     * Backed by the interactor's error state, not by a count of items.
     */
    val isEmpty = dealsTabDataProvider.isError()

    val isFiltered = dealsTabDataProvider.isFilterVisible()

    /**
     * Each new carousel from selectedDeal is turned into a fresh DealsPagerViewModel; open so
     * subclasses can supply their own source.
     */
    open val dealsUiState: LiveData<DealsPagerViewModel> =
        dealsTabDataProvider.selectedDeal.map { it.toDealsUiState() }

    val navigationEvents: LiveData<NavigationEvent<Unit>> = dealsTabDataProvider.navigationEvents

    val deals = dealsTabDataProvider.deals

    /**
     * Protected so subclasses of this open class can post targets, while observers only get the
     * read-only view below.
     */
    protected val mutableNavigationTargets = MutableLiveData<NavigationEvent<NavigationTarget>>()

    val navigationTargets: LiveData<NavigationEvent<NavigationTarget>>
        get() = mutableNavigationTargets

    /**
     * Copies each item with isActive set from the current filter set, so the sorted list holds
     * new item objects.
     */
    val dealsWithFilters: LiveData<List<FilterViewModel>> = combineToPair(
        dealsTabDataProvider.dealItems,
        dealsTabDataProvider.filters
    ).map { (items, filters) ->
        val activeItems = items.map { it.copy(isActive = filters.contains(it.filter)) }
        // Active filters first, then the favorites filter, then alphabetically by title
        activeItems.sortedWith(
            compareBy(
                { it.isActive.not() },
                { it.filter != FilterType.FavoritesFilterType },
                {
                    (it.filter.title ?: resourcesProvider.getString(it.filter.titleRes))
                        .toLowerCase(Locale.getDefault())
                }
            )
        )
    }

    /**
     * Counts the items in the carousel currently selected, updating whenever selectedDeal emits.
     */
    val dealsCount = dealsTabDataProvider.selectedDeal.map { it.items.size }

    fun applyFilter(filter: FilterType) {
        dealsTabDataProvider.toggleFilter(filter)
    }

    /**
     * Clears filters through the interactor rather than asking for a refresh.
     */
    fun reload() {
        dealsTabDataProvider.clearFilters()
    }

    fun onDealSelected(dealId: String) {
        // The deal id is passed along as a search query.
        dealsTabDataProvider.setSearchQuery(dealId)
    }

    fun trackDealToggle(item: DealViewModel) {
        // The item's favorite flag is read as already toggled, so true is tracked as an add and
        // false as a removal.
        if (item.isFavorite) {
            appTracker.trackAddedFavoriteDeal(item.id, item.title)
        } else {
            appTracker.trackRemovedFavoriteDeal(item.id, item.title)
        }
    }

    fun refresh() {
        dealsTabDataProvider.refresh()
    }

    override fun onPagerItemClicked(pagerId: String, item: PagerItemViewModel) {
        appTracker.trackCarouselElementOpened(
            pagerId = pagerId,
            itemId = item.id,
            itemName = item.title ?: ""
        )
        // Nothing is posted when the item has no action or when its link gives no target. Setting
        // value must happen on the main thread.
        item.action?.let { link ->
            link.toNavigationTarget(appTracker)?.let { mutableNavigationTargets.value = NavigationEvent(it) }
        }
    }

    private fun Carousel.toDealsUiState() =
        DealsPagerViewModel(
            id = id,
            headline = headline.orEmpty(),
            items = items.map { it.toPagerItemViewModel() }
        )
}
