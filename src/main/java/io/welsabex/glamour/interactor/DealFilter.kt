package io.welsabex.glamour.interactor

import io.reactivex.functions.Function
import io.welsabex.glamour.repository.glamour.Deal

// Keeps active deals whose shopping-week flag matches the current config.
class DealFilter(private val shoppingWeek: Boolean) : Function<List<Deal>, List<Deal>> {
    /**
     * Outside shopping week, shopping-week deals are dropped. During it, only shopping-week deals
     * remain. Inactive deals are always removed.
     */
    override fun apply(deals: List<Deal>): List<Deal> = deals
        .filter { it.isVisibleInDealList && shoppingWeek == it.isShoppingWeek }
}
