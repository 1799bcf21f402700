package io.welsabex.glamour.feature.shopfinder.dataprovider

import androidx.lifecycle.LiveData
import io.welsabex.glamour.repository.glamour.Shop

/**
 * The shops shown on a map and the one the user picked from them.
 */
interface ShopDataProvider {
    fun selectedShop(): LiveData<Shop?>
    fun filteredShops(): LiveData<ShopDataProvider2.FilteredShops>
    fun selectShop(id: String)
}
