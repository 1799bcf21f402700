package io.welsabex.glamour.feature.shopfinder.vm

import io.welsabex.glamour.feature.shopfinder.vm.ShopMarkerItem.PlaceItem
import io.welsabex.glamour.feature.shopfinder.vm.ShopMarkerItem.ShopClusterItem

/**
 * Taps on shop markers, shop rows, places and shop links, from the map and the shop lists.
 */
interface ShopFinderViewModel {
    fun onShopClusterClick(item: ShopClusterItem)
    fun onUrlClick(url: String)
    fun onShopDetailsClick(item: ShopDetailsViewModel)
    fun onPlaceClick(item: PlaceItem)
    fun onShopInfoClick(item: ShopClusterItem)

    fun onShopClicked(item: ShopClusterItem) = onShopClusterClick(item)
    fun onClusterItemClick(item: ShopClusterItem) = onShopInfoClick(item)
    fun openShopUrl(url: String) = onUrlClick(url)
    fun showShopDetails(item: ShopDetailsViewModel) = onShopDetailsClick(item)
}
