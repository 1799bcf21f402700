/*
 * Maps each GlamourDealFields record to a Deal through toDeal, one to one, keeping list order.
 */
package io.welsabex.glamour.repository.glamour

import io.welsabex.glamour.datasource.net.glamour.GlamourDealFields

internal object DealFieldsListMapper : io.reactivex.functions.Function<List<GlamourDealFields>, List<Deal>> {
    override fun apply(it: List<GlamourDealFields>): List<Deal> = it.map { it.toDeal() }
}
