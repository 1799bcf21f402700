/*
 * Specializes the deals tab view model for the favorites screen. It reuses the inherited deal
 * loading and navigation targets and applies the favorites filter once at construction. It also
 * adds an error panel derived from the inherited isAnonymous flag, whose login button writes into
 * the inherited mutableNavigationTargets.
 */
package io.welsabex.glamour.feature.account.favorites.deals

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import io.welsabex.glamour.AppNavigation
import io.welsabex.glamour.analytics.AppTracker
import io.welsabex.glamour.feature.deals.deals_tab.deals.DealsTabViewModel
import io.welsabex.glamour.feature.deals.deals_tab.deals.interactor.DealsInteractor
import io.welsabex.glamour.feature.filter.dataprovider.FilterType
import io.welsabex.glamour.feature.general_error_display.ErrorDisplayData
import io.welsabex.glamour.feature.general_error_display.GeneralErrorDisplay
import io.welsabex.glamour.feature.shared.resources.ImageResources.FavoritesTabImageResources
import io.welsabex.glamour.feature.shared.resources.ResourcesProvider
import io.welsabex.glamour.feature.shared.resources.StringResources.FavoritesTabStringResources.FavoriteDeals
import io.welsabex.glamour.legacy.navigation.LegacyDirection
import io.welsabex.glamour.navigation.NavigationEvent

/**
 * All three dependencies go straight to the DealsTabViewModel constructor, which runs before
 * anything in this class.
 */
class FavoriteDealsViewModel(private val dealsTabDataProvider : DealsInteractor,
                             private val resourcesProvider: ResourcesProvider,
                             private val appTracker: AppTracker
                            ): DealsTabViewModel(dealsTabDataProvider, resourcesProvider, appTracker){

    /**
     * Maps the inherited anonymous flag. True gives the not-logged-in text and a login button.
     * False gives the no-favorites text without a button.
     */
    val errorDisplay: LiveData<ErrorDisplayData> = Transformations.map(isAnonymous) {
        if (it) {
            ErrorDisplayData(
                image = FavoritesTabImageResources.NoFavoritesTabImage,
                header = FavoriteDeals.DealsErrorNotLoggedInHeader,
                text = FavoriteDeals.DealsErrorNotLoggedInText,
                buttonText = FavoriteDeals.DealsErrorButtonText,
                callback = object : GeneralErrorDisplay {
                    override fun showError() {
                        // Posts with setValue, so the button callback must run on the main thread.
                        mutableNavigationTargets.value =
                            NavigationEvent(LegacyDirection(AppNavigation.openLongin()))
                    }
                }
            )
        } else {
            // No button text or callback is given, so this panel has no action.
            ErrorDisplayData(
                image = FavoritesTabImageResources.NoFavoritesTabImage,
                header = FavoriteDeals.DealsErrorNoFavoritesHeader,
                text = FavoriteDeals.DealsErrorNoFavoritesText,
                )
        }
    }

    /**
     * Runs after the base constructor and after errorDisplay is set up, because Kotlin runs
     * property initializers and init blocks in declaration order.
     */
    init {
        // Applied once per view model instance. Nothing in this class applies it again.
        applyFilter(FilterType.FavoritesFilterType)
    }
}
