/*
 * Maps the provider's selected shop and filtered shops into display models, and turns map taps
 * into either provider selections or one-shot navigation events. Cluster and info-window taps call
 * dataProvider.selectShop, which flows back into shopState through selectedShop. URL and details
 * taps only post NavigationEvent values to private mutable LiveData, exposed read-only.
 */
package io.welsabex.glamour.feature.shopfinder.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import com.google.android.gms.maps.model.LatLng
import io.welsabex.glamour.extensions.combineWithPair
import io.welsabex.glamour.feature.shopfinder.dataprovider.ShopDataProvider
import io.welsabex.glamour.navigation.NavigationEvent
import io.welsabex.glamour.repository.glamour.Shop

class ShopFinderViewModel2(private val dataProvider: ShopDataProvider) : ViewModel(), ShopFinderViewModel {

    private val mutableUrlEvents = MutableLiveData<NavigationEvent<String>>()
    private val mutableShopEvents = MutableLiveData<NavigationEvent<ShopDetailsViewModel>>()

    /**
     * Recomputed whenever either source emits; gives the selected shop's model, null when nothing
     * is selected, paired with the filtered shops that share its brand.
     */
    val shopState = combineWithPair(
        dataProvider.selectedShop(),
        dataProvider.filteredShops()
    ).map { (selectedShop, filteredShops) ->
        Pair(
            selectedShop?.mapShop()
            ,
            filteredShops.shops.filter {
                // With no selection, or a brandless selected shop, this compares against null, so
                // only shops without a brand pass; e.g. for shops branded A, A, B and a selected A
                // shop, both A shops pass.
                it.brand == selectedShop?.brand
            }.map { it.mapShop() }
        )
    }

    val urlEvents: LiveData<NavigationEvent<String>>
        get() {
            return mutableUrlEvents
        }

    val shopEvents: LiveData<NavigationEvent<ShopDetailsViewModel>>
        get() {
            return mutableShopEvents
        }

    fun selectShop(id: String) {
        dataProvider.selectShop(id)
    }

    /**
     * A missing street becomes an empty string, and the city is prefixed with the zip code and a
     * space, e.g. zip 12345 and Springfield give "12345 Springfield".
     */
    private fun Shop.mapShop() =
        ShopDetailsViewModel(
            id = id,
            title = title,
            subtitle = subtitle,
            street = street ?: "",
            city = "$zipCode $city",
            logo = brand?.logo,
            position = LatLng(latitude, longitude),
            shopUrl = url
        )

    override fun onShopClusterClick(item: ShopMarkerItem.ShopClusterItem) {
        dataProvider.selectShop(item.id)
    }

    override fun onUrlClick(url: String) {
        mutableUrlEvents.value = NavigationEvent(url)
    }

    override fun onShopDetailsClick(item: ShopDetailsViewModel) {
        item.position
        mutableShopEvents.value = NavigationEvent(item)
    }

    override fun onPlaceClick(item: ShopMarkerItem.PlaceItem) {
    }

    override fun onShopInfoClick(item: ShopMarkerItem.ShopClusterItem) {
        dataProvider.selectShop(item.id)
    }
}
