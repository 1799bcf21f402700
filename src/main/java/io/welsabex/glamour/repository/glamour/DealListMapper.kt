/*
 * Maps each GlamourDeal to a Deal through toDeal, one output per input, in order.
 */
package io.welsabex.glamour.repository.glamour

import io.welsabex.glamour.datasource.net.glamour.GlamourDeal

internal object DealListMapper : io.reactivex.functions.Function<List<GlamourDeal>, List<Deal>> {
    override fun apply(it: List<GlamourDeal>): List<Deal> = it.map { it.toDeal() }
}
