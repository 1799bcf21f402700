/*
 * Contract for the deals screen logic. It exposes the selected carousel, deal list, filter items,
 * loading, error, anonymous and filter-visibility state as LiveData for observers. It takes search
 * queries, filter toggles, filter clears and refreshes as inputs.
 */
package io.welsabex.glamour.feature.deals.deals_tab.deals.interactor;

import androidx.lifecycle.LiveData;

import io.welsabex.glamour.feature.deals.vm.DealViewItem;
import io.welsabex.glamour.feature.filter.dataprovider.FilterType;
import io.welsabex.glamour.navigation.NavigationEvent;
import io.welsabex.glamour.repository.glamour.ContentItem.Carousel;

import java.util.List;

import kotlin.Unit;

public interface DealsInteractor {
    LiveData<Carousel> getSelectedDeal();

    void setSearchQuery(String query);

    void refresh();

    LiveData<List<FilterType>> getFilters();

    /**
     * Events carry Unit, so they only signal that navigation should happen and carry no payload.
     */
    LiveData<NavigationEvent<Unit>> getNavigationEvents();

    LiveData<List<DealViewItem>> getDeals();

    LiveData<Boolean> isLoading();

    LiveData<Boolean> isAnonymous();

    LiveData<List<DealViewItem.FilterViewModel>> getDealItems();

    void toggleFilter(FilterType filter);

    LiveData<Boolean> isError();

    void clearFilters();

    LiveData<Boolean> isFilterVisible();
}
