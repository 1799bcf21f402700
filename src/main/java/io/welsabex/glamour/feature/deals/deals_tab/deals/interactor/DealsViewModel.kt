/*
 * Builds the LiveData streams for a deals list screen from several interactors. Deal results are
 * combined with favourite ids, the opt-in flag and the selected filters, then filtered and mapped
 * into view items. When the config's shopping-week flag is set, those items are re-sorted by their
 * isSponsored flag. Config results also feed the filter chip list and the filter groups. Selected
 * filters live in a MutableLiveData that toggleFilter replaces, and the init block triggers the
 * first refresh.
 */
package io.welsabex.glamour.feature.deals.deals_tab.deals.interactor

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import de.lanvevio.android.R
import io.welsabex.glamour.extensions.combineWithPair
import io.welsabex.glamour.extensions.combineWithQuad
import io.welsabex.glamour.extensions.mapNotNull
import io.welsabex.glamour.feature.deals.vm.DealViewItem as DealsItem
import io.welsabex.glamour.feature.filter.dataprovider.FilterGroup
import io.welsabex.glamour.feature.filter.dataprovider.FilterType
import io.welsabex.glamour.feature.shared.Result
import io.welsabex.glamour.interactor.AccountInteractor
import io.welsabex.glamour.interactor.CarouselInteractor
import io.welsabex.glamour.interactor.ConfigInteractor
import io.welsabex.glamour.interactor.DealsInteractor2
import io.welsabex.glamour.interactor.FavoriteDealsInteractor
import io.welsabex.glamour.interactor.NavigationEvents
import io.welsabex.glamour.repository.glamour.Deal
import org.joda.time.DateTime

/**
 * Implements DealsInteractor by handing out private LiveData fields that are wired once, at
 * construction.
 */
class DealsViewModel(
    private val dealsInteractor: DealsInteractor2,
    private val configInteractor: ConfigInteractor,
    private val userInteractor: AccountInteractor,
    private val favouritesInteractor: FavoriteDealsInteractor,
    private val getCarouselInteractor: CarouselInteractor,
    private val sharedEvents: NavigationEvents
) : DealsInteractor {

    private val favouriteIds = favouritesInteractor.dealIds
    private val initialLoad = MutableLiveData<Unit>()

    private val navigationEvents = sharedEvents.signal

    private val isAnonymous = userInteractor.spamOptIn

    /**
     * The favourites chip is always first, followed by one unselected chip per product category
     * except "Alle". Config results without data are dropped, so this list updates only when data
     * is present.
     */
    private val filterOptions: LiveData<List<DealsItem.FilterViewModel>> =
        configInteractor.configLiveData().mapNotNull {
            it.data
        }.map { config ->
            listOf(DealsItem.FilterViewModel(FilterType.FavoritesFilterType, false))
                .plus(
                    config.productsCategories.filter { it != "Alle" }.map { category ->
                        DealsItem.FilterViewModel(FilterType.CustomFilterType(category), false)
                    })
        }
    /**
     * Starts as an empty list, so toggleFilter finds a value from the start. An empty list means
     * no filtering.
     */
    private val selectedFilters = MutableLiveData<List<FilterType>>(emptyList())

    /**
     * Recomputes whenever any of the four sources emits. Any non-Success deal result yields an
     * empty list rather than the previous one.
     */
    private val deals =
        dealsInteractor.deals.combineWithQuad(
            favouriteIds,
            isAnonymous,
            selectedFilters
        ).map { (recentDealsList, favouriteIds, isAnonymous, filters) ->
            (recentDealsList as? Result.Success)?.data?.filter {
                matchesFilters(
                    filters,
                    it.categories ?: emptyList(),
                    favouriteIds.contains(it.id)
                )
            }?.map {
                val categories = it.categories ?: emptyList()
                val promoText = it.discountText ?: ""
                // A deal without an end date, or whose end date lies ahead, counts as still valid
                val isThumbSpam = it.validToDate.isNullOrEmpty() ||
                        DateTime(it.validToDate).millis > System.currentTimeMillis()
                DealsItem.DealViewModel(
                    it.id,
                    it.title,
                    it.subtitle,
                    hasMatchingCategory(it, filters),
                    favouriteIds.contains(it.id),
                    promoText,
                    it.brandLogo,
                    it.teaserImageLandscape ?: it.images.firstOrNull(),
                    isAnonymous,
                    categories,
                    isThumbSpam
                )
            } ?: emptyList()
        }

    private val isLoading = dealsInteractor.deals.map {
        it is Result.Loading
    }

    private val hasError = dealsInteractor.deals.map {
        it is Result.Failure
    }

    /**
     * Loading and Failure results are re-typed and passed through. Success yields fixed group "1"
     * (favourites, online, POS) and group "2", built from brandsCategories.
     */
    private val filterState =
        configInteractor.configLiveData().map { result ->
            when (result) {
                is Result.Loading -> Result.Loading<List<FilterGroup>>()
                is Result.Failure -> Result.Failure<List<FilterGroup>>(result.message)
                is Result.Success -> {
                    Result.Success(
                        listOf(FilterGroup(
                            "1",
                            R.string.filter_deals,
                            listOf(
                                FilterType.FavoritesFilterType,
                                FilterType.OnlineFilterType,
                                FilterType.PosFilterType
                            ),
                            false
                        ),
                            FilterGroup(
                                "2",
                                R.string.filter_categories,
                                result.data.brandsCategories.map { FilterType.CustomFilterType(it) }
                            ))
                    )
                }
            }
        }

    /**
     * Missing config data counts as false. distinctUntilChanged keeps repeated equal values from
     * re-sorting the list.
     */
    private val filterActive: LiveData<Boolean> =
        configInteractor.configLiveData().map { config ->
            config.data?.isShoppingWeek ?: false
        }.distinctUntilChanged()

    private val sortedDeals: LiveData<List<DealsItem>> =
        deals.combineWithPair(
            filterActive
        ).map { (list, isActiveFilter) ->
            if (isActiveFilter) {
                // sortedByDescending is stable and puts true before false, so [A false, B true, C
                // false] becomes [B, A, C]. The cast holds because deals only contains
                // DealViewModel items.
                list.sortedByDescending {
                    (it as DealsItem.DealViewModel).isSponsored
                }
            } else {
                list
            }
        }

    /**
     * Passes the given id to the favourites interactor's toggleDeal. The selected filters stay
     * unchanged.
     */
    override fun setSearchQuery(dealId: String) {
        favouritesInteractor.toggleDeal(dealId)
    }

    /**
     * Only calls saveDeals on the favourites interactor. selectedFilters is not reset here.
     */
    override fun clearFilters() {
        favouritesInteractor.saveDeals()
    }

    /**
     * Edits a copy and assigns a new list so that observers receive an emission. A present filter
     * is removed and an absent one is added, so [Favorites] toggled with Favorites becomes [].
     */
    override fun toggleFilter(filter: FilterType) {
        val currentFilter = selectedFilters.value?.toMutableList()

        if (currentFilter?.contains(filter) == true) {
            currentFilter.remove(filter)
        } else {
            currentFilter?.add(filter)
        }
        if (currentFilter != null) {
            selectedFilters.value = currentFilter
        }
    }

    /**
     * Only Success carousel results pass through. Loading and failure results leave the last
     * emitted value in place.
     */
    private val dealDetail = getCarouselInteractor
        .observeCarousel("Deals")
        .mapNotNull { (it as? Result.Success)?.data }

    override fun refresh() {
        dealsInteractor.refresh()
        initialLoad.value = Unit
    }

    override fun isAnonymous(): LiveData<Boolean> =
            isAnonymous

    override fun isLoading(): LiveData<Boolean> =
            isLoading


    override fun getNavigationEvents() = navigationEvents
    override fun getDealItems() = filterOptions
    override fun getFilters(): LiveData<List<FilterType>> = selectedFilters
    override fun isError() = hasError
    override fun isFilterVisible() = filterActive
    override fun getDeals() = sortedDeals
    override fun getSelectedDeal() = dealDetail

    /**
     * A deal passes when no filter is set, when one of its categories equals a filter's title, or
     * when Favorites is selected and the deal is a favourite. With filters [Custom("Beauty")],
     * categories ["Food"] and no favourite, it fails.
     */
    private fun matchesFilters(
        filters: List<FilterType>,
        categories: List<String>,
        favorite: Boolean
    ): Boolean {
        return when {
            filters.isEmpty() -> true
            categories.any { category -> filters.any { it.title == category } } ||
                    (filters.contains(FilterType.FavoritesFilterType) && favorite) -> true
            else -> false
        }
    }

    /**
     * Without filters, this falls back to isTopFeatured. With only the Favorites filter, it is
     * false. Otherwise filter titles are matched by case-insensitive containment: a title "Beauty
     * & Care" matches the category "beauty". Filters without a title are skipped.
     */
    private fun hasMatchingCategory(deal: Deal, filters: List<FilterType>): Boolean {
        return when {
            filters.isEmpty() -> {
                deal.isTopFeatured
            }
            filters.all { it == FilterType.FavoritesFilterType } -> false
            else -> {
                val categoryFilters = filters.mapNotNull { it.title }
                categoryFilters.any { filter ->
                    deal.categories?.any { filter.contains(it, true) } ?: false
                }
            }
        }
    }

    /**
     * Placed after every property initializer, since Kotlin runs them in declaration order. This
     * way refresh runs only once all streams exist.
     */
    init {
        refresh()
    }
}
