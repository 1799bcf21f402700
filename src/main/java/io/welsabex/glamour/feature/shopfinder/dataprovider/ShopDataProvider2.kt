package io.welsabex.glamour.feature.shopfinder.dataprovider

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import de.lanvevio.android.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.schedulers.Schedulers
import io.welsabex.glamour.analytics.GlamourAnalyticsTracker
import io.welsabex.glamour.datasource.local.LocationService
import io.welsabex.glamour.feature.filter.dataprovider.FilterGroup
import io.welsabex.glamour.feature.filter.dataprovider.FilterSelectionSource
import io.welsabex.glamour.feature.filter.dataprovider.FilterType
import io.welsabex.glamour.feature.shared.ConnectivityObserver
import io.welsabex.glamour.feature.shared.Result
import io.welsabex.glamour.feature.shopfinder.vm.ShopMarkerItem
import io.welsabex.glamour.interactor.ActiveCardInteractor
import io.welsabex.glamour.interactor.CityListInteractor
import io.welsabex.glamour.interactor.ConfigInteractor
import io.welsabex.glamour.interactor.DealsInteractor
import io.welsabex.glamour.interactor.LocationSearchInteractor
import io.welsabex.glamour.repository.glamour.Shop

/**
 * Shops around the user (the shop finder tab) and the one picked from them (the shop finder
 * screen). The Koin definition hands in all eight collaborators; the card, deals, city and
 * connectivity ones and the tracker are not needed for the shop search.
 */
class ShopDataProvider2(
    activeCardInteractor: ActiveCardInteractor,
    dealsInteractor: DealsInteractor,
    private val configInteractor: ConfigInteractor,
    private val locationService: LocationService,
    connectivityObserver: ConnectivityObserver,
    private val locationSearchInteractor: LocationSearchInteractor,
    cityListInteractor: CityListInteractor,
    tracker: GlamourAnalyticsTracker
) : ShopfinderDataProvider, ShopDataProvider, FilterSelectionSource {

    /** The shops found and the filter ids they were found with. */
    data class FilteredShops(val shops: List<Shop>, val filters: List<String>)

    data class LocationPermissionState(val permissionGranted: Boolean?, val isGpsEnabled: Boolean) {
        val hasLocationPermission: Boolean? get() = permissionGranted

        /** Shops are searched around the user only once the location may be read. */
        val isReady: Boolean get() = permissionGranted == true
    }

    private val disposables = CompositeDisposable()
    private var searchDisposable: Disposable? = null
    private var lastBounds: LatLngBounds? = null
    private var gpsEnabled = false
    private var categories: List<String> = emptyList()

    private val mutableState = MutableLiveData<LocationPermissionState>()
    private val mutableUserLocation = MutableLiveData<Result<LatLng?>>()
    private val mutableLoading = MutableLiveData(false)
    private val shops = MutableLiveData<FilteredShops>()
    private val selectedId = MutableLiveData<String>()

    override val state: LiveData<LocationPermissionState> = mutableState
    override val userLocation: LiveData<Result<LatLng?>> = mutableUserLocation
    override val isLoading: LiveData<Boolean> = mutableLoading

    override val shopResults = shops.map { found ->
        val items = found.shops.map { it.toClusterItem() }
        Pair<List<ShopMarkerItem>, List<ShopMarkerItem.ShopClusterItem>>(items, items)
    }

    init {
        // providerStatus tells the GPS state at once and again whenever the user switches it.
        disposables += locationService.providerStatus.subscribe {
            gpsEnabled = it
            mutableState.postValue(LocationPermissionState(locationService.hasLocationPermission(), it))
        }
    }

    override fun loadShops() {
        mutableUserLocation.value = Result.Loading()
        disposables += locationService.getFirstLocation(configInteractor.hasLocationConsent())
            .subscribe(
                { mutableUserLocation.postValue(Result.Success<LatLng?>(it)) },
                { mutableUserLocation.postValue(Result.Failure(it.message, it)) }
            )
    }

    override fun searchInBounds(bounds: LatLngBounds) {
        lastBounds = bounds
        search(bounds)
    }

    /** Searches the last bounds again, e.g. after a failed search. */
    override fun retry() {
        lastBounds?.let { search(it) }
    }

    /** The permission may have changed while the screen was away. */
    override fun refresh() {
        mutableState.value = LocationPermissionState(locationService.hasLocationPermission(), gpsEnabled)
    }

    private fun search(bounds: LatLngBounds) {
        searchDisposable?.dispose()
        mutableLoading.value = true
        searchDisposable = locationSearchInteractor.searchLocations(bounds, "", categories.joinToString().ifEmpty { null }, null)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                shops.value = FilteredShops(it, categories)
                mutableLoading.value = false
            }, {
                mutableLoading.value = false
            })
    }

    /** The shop filter dialog offers the config's brand categories. */
    override fun getFilters(): LiveData<List<FilterGroup>> = configInteractor.configLiveData().map { result ->
        listOf(FilterGroup("categories", R.string.filter_categories, result.data?.brandsCategories.orEmpty().map { FilterType.CustomFilterType(it) }))
    }

    override fun getSelectedFilters(): List<String> = categories

    /** The shops in view are searched again with the chosen categories. */
    override fun setSelectedFilters(filters: List<String>) {
        categories = filters
        retry()
    }

    override fun restoreFilters(filters: List<String>) = setSelectedFilters(filters)

    override fun selectedShop(): LiveData<Shop?> = selectedId.switchMap { id ->
        shops.map { found -> found.shops.find { it.id == id } }
    }

    override fun filteredShops(): LiveData<FilteredShops> = shops

    override fun selectShop(id: String) {
        selectedId.value = id
    }

    // The address reads "street, city"; a brand with a discount text shows it as enabled.
    private fun Shop.toClusterItem() = ShopMarkerItem.ShopClusterItem(
        id,
        title,
        "$street, $city",
        brand?.logo,
        LatLng(latitude, longitude),
        url,
        !brand?.discountText.isNullOrEmpty(),
        false,
        false,
        true,
        brand
    )
}
