/*
 * Exposes the shop finder tab's data from ShopfinderDataProvider as LiveData, mostly by mapping
 * and combining the provider's own streams. Shop and cluster clicks become navigation events that
 * carry an analytics tracking callback. The two error displays retry in different ways: one emits
 * on retryEvents and the other asks the provider to retry. Map bound changes reach the provider
 * only when changed or forced, and shop loading starts as soon as the ViewModel is built.
 */
package io.welsabex.glamour.feature.deals.shopfinder_tab

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds

import io.welsabex.glamour.AppConstants
import io.welsabex.glamour.AppNavigation
import io.welsabex.glamour.analytics.GlamourAnalyticsTracker
import io.welsabex.glamour.extensions.combineWithPair
import io.welsabex.glamour.extensions.debounce
import io.welsabex.glamour.extensions.mapNotNull
import io.welsabex.glamour.extensions.mergeAll
import io.welsabex.glamour.feature.general_error_display.ErrorDisplayData
import io.welsabex.glamour.feature.general_error_display.GeneralErrorDisplay
import io.welsabex.glamour.feature.shared.Result
import io.welsabex.glamour.feature.shared.directions.TrackedDirection
import io.welsabex.glamour.feature.shared.resources.ImageResources
import io.welsabex.glamour.feature.shared.resources.StringResources
import io.welsabex.glamour.feature.shared.toBounds
import io.welsabex.glamour.feature.shopfinder.dataprovider.ShopfinderDataProvider
import io.welsabex.glamour.feature.shopfinder.ui.ShopfinderFragment
import io.welsabex.glamour.feature.shopfinder.vm.ShopDetailsViewModel
import io.welsabex.glamour.feature.shopfinder.vm.ShopFinderViewModel
import io.welsabex.glamour.feature.shopfinder.vm.ShopMarkerItem.PlaceItem
import io.welsabex.glamour.feature.shopfinder.vm.ShopMarkerItem.ShopClusterItem
import io.welsabex.glamour.legacy.navigation.NavigationTarget
import io.welsabex.glamour.navigation.NavigationEvent

class ShopfinderTabViewModel(
    private val dataProvider: ShopfinderDataProvider,
    private val appTracker: GlamourAnalyticsTracker
) : ViewModel(), ShopFinderViewModel {

    /**
     * generalError's callback sets Unit here rather than calling the provider, so whoever observes
     * retryEvents decides how to retry.
     */
    private val mutableRetryEvents = MutableLiveData<Unit>()
    val retryEvents: MutableLiveData<Unit> = mutableRetryEvents


    val state = dataProvider.state

    /**
     * Each PlaceItem set here feeds searchBounds through its position; searchText maps every
     * emission to an empty string.
     */
    private val mutableSearchLocation = MediatorLiveData<PlaceItem>()
    private val searchText: LiveData<String> =
        mutableSearchLocation.map { "" }

    val isLoading = dataProvider.isLoading

    /**
     * shopResults carries a pair: first is the shop list used for shopsByCity, second is the
     * cluster items exposed as shops.
     */
    private val shopsList = dataProvider
        .shopResults
        .map { it.first }

    /**
     * Groups by the nested shop id, so all entries whose shop is null share one null key; groupBy
     * keeps first-seen key order, and toList turns the map into key to list pairs.
     */
    val shopsByCity = shopsList.map {
        it.groupBy { shop -> shop.shop?.id }.toList()
    }

    val shops: LiveData<List<ShopClusterItem>> = dataProvider
        .shopResults
        .map { it.second }

    val generalError = ErrorDisplayData(
        image = ImageResources.ShopfinderImageResources.ShopfinderGeneralErrorImageResources.ErrorImage,
        text = StringResources.ShopfinderStringResources.ShopfinderGeneralErrorStringResources.Text,
        buttonText = StringResources.ShopfinderStringResources.ShopfinderGeneralErrorStringResources.ButtonText,
        callback = object : GeneralErrorDisplay {
            override fun showError() {
                retryEvents.value = Unit
            }

        }
    )

    /**
     * Unlike generalError, this callback calls dataProvider.retry() directly.
     */
    val loadingError = ErrorDisplayData(
        text = StringResources.ShopfinderStringResources.ShopfinderLoadingErrorStringResources.Text,
        buttonText = StringResources.ShopfinderStringResources.ShopfinderLoadingErrorStringResources.ButtonText,
        callback = object : GeneralErrorDisplay {
            override fun showError() {
                dataProvider.retry()
            }

        }
    )



    /**
     * Recomputed whenever either the state or the user location changes; distinctUntilChanged
     * drops repeated texts and debounce waits 250 ms on viewModelScope before emitting.
     */
    val permissionsText = dataProvider.state
        .combineWithPair(dataProvider.userLocation)
        .map { (shopfinderState, location) ->

            when {

                // Comparing with true treats a null permission as not granted; with permission
                // true and GPS off this text wins whatever the location result is.
                shopfinderState.hasLocationPermission == true && !shopfinderState.isGpsEnabled -> StringResources.ShopfinderStringResources.ShopfinderPermissionsStringResources.GPSDisabledText
                // Only a successful lookup with a null value asks the user to search their
                // location; a Failure or any other result gives null.
                shopfinderState.hasLocationPermission == true && shopfinderState.isGpsEnabled && location is Result.Success && location.value == null ->
                    StringResources.ShopfinderStringResources.ShopfinderPermissionsStringResources.SearchMyLocationText

                else -> null
            }
        }
        .distinctUntilChanged()
        .debounce(250L, viewModelScope)

    val userLocation: LiveData<LatLng> = dataProvider
        .userLocation
        .mapNotNull {
            // Results whose value is null are dropped, so nothing is emitted until a real location
            // exists.
            it.value
        }
        .map {
            LatLng(it.latitude, it.longitude)
        }

    val navigationEventsSource: MutableLiveData<NavigationEvent<NavigationTarget>> = MutableLiveData()


    /**
     * Property initializers and init run in declaration order, so every LiveData above already
     * exists when loading begins.
     */
    init {
        loadShops()
    }


    /**
     * Builds the same event as onShopClusterClick: open the shop finder for this item id with type
     * SHOPPING, with trackOpenShopfinder passed as the track lambda.
     */
    override fun onShopInfoClick(item: ShopClusterItem) {
        navigationEventsSource.value = NavigationEvent(
            TrackedDirection(
                AppNavigation.actionShopfinder(
                    null,
                    item.id,
                    ShopfinderFragment.Type.SHOPPING),
                track = {
                    appTracker.trackOpenShopfinder(item.id)
                }
            )

        )
    }

    override fun onShopDetailsClick(item: ShopDetailsViewModel) {
        // Nothing to do here
    }

    override fun onUrlClick(url: String) {
        // Nothing to do here
    }

    override fun onPlaceClick(item: PlaceItem) {
        // Nothing to do here
    }

    override fun onShopClusterClick(item: ShopClusterItem) {
        navigationEventsSource.value = NavigationEvent(
            TrackedDirection(
                AppNavigation.actionShopfinder(
                    null,
                    item.id,
                    ShopfinderFragment.Type.SHOPPING),
                track = {
                    appTracker.trackOpenShopfinder(item.id)
                }
            )

        )
    }

    /**
     * With changed false and forced false, no search is made; either flag being true sends the
     * bounds to the provider.
     */
    fun searchInBounds(bounds: LatLngBounds, changed: Boolean, forced: Boolean) {
        if (forced || changed) {
            dataProvider.searchInBounds(bounds)
        }
    }

    fun refreshShops() {
        dataProvider.refresh()
    }

    // Built anew on every access
    val searchBounds: LiveData<LatLngBounds>
        get() = mergeAll(
            dataProvider
                .userLocation
                .mapNotNull {
                    // Only Success and Failure results pass; any other Result kind is filtered
                    // out.
                    when(it) {
                        is Result.Success  -> it
                        is Result.Failure -> it
                        else -> null
                    }
                }
                .map {
                    // A located result becomes a box from toBounds(2.0) around it; a null value
                    // falls back to AppConstants.mapBounds.
                    it.value?.toBounds( 2.0) ?: AppConstants.mapBounds
                },
            mutableSearchLocation
                .map {
                    // Bounds around a chosen place use the same 2.0 argument as the user-location
                    // bounds, and mergeAll emits from either source.
                    it.position.toBounds(2.0)
                }
        )

    /**
     * Also called from init, so calling it later asks the provider to load again.
     */
    fun loadShops() = dataProvider.loadShops()
}
