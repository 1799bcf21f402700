/*
 * Filters the inherited deals list by a search keyword for the search screen. searchResults
 * recomputes from the pair of deals and keyword each time combineWithPair emits. It keeps only
 * DealViewModel items whose title contains the keyword, ignoring case.
 */
package io.welsabex.glamour.feature.deals.deals_search

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.map

import io.welsabex.glamour.analytics.GlamourAnalyticsTracker
import io.welsabex.glamour.extensions.combineWithPair
import io.welsabex.glamour.feature.deals.deals_tab.deals.DealsPagerViewModel
import io.welsabex.glamour.feature.deals.deals_tab.deals.DealsTabViewModel
import io.welsabex.glamour.feature.deals.deals_tab.deals.interactor.DealsInteractor
import io.welsabex.glamour.feature.deals.vm.DealViewItem
import io.welsabex.glamour.feature.shared.resources.ResourcesProvider

class DealsSearchViewModel(
    private val dealsTabDataProvider: DealsInteractor,
    private val resourcesProvider: ResourcesProvider,
    private val appTracker: GlamourAnalyticsTracker
) :
    DealsTabViewModel(dealsTabDataProvider, resourcesProvider, appTracker) {

    /**
     * The empty liveData block never emits, so this screen exposes no pager state.
     */
    override val dealsUiState: LiveData<DealsPagerViewModel>
        get() = liveData { }

    val keyword: MutableLiveData<String> = MutableLiveData("")

    val searchResults: LiveData<List<DealViewItem>> = deals
        .combineWithPair(keyword)
        .map { (list, keyword) ->
            list.filter {
                // Every other DealViewItem kind is dropped from the results, whatever the keyword.
                when (it) {
                    is DealViewItem.DealViewModel -> {
                        it.title.contains(keyword, true)
                    }
                    else -> false
                }
            }
        }
}
