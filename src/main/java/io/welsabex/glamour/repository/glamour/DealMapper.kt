/*
 * Exposes the GlamourDeal-to-Deal conversion as an RxJava Function for use in stream map calls.
 */
package io.welsabex.glamour.repository.glamour

import io.reactivex.functions.Function
import io.welsabex.glamour.datasource.net.glamour.GlamourDeal

internal object DealMapper : Function<GlamourDeal, Deal> {
  override fun apply(it: GlamourDeal) = it.toDeal()
}
