/*
 * Provides the deals state as two boolean LiveData streams. One reads the app config's
 * shopping-week flag and the other checks whether product details contain any shopping cards.
 */
package io.welsabex.glamour.feature.deals.deals_tab.deals.interactor

import androidx.lifecycle.LiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.toLiveData
import io.reactivex.BackpressureStrategy
import io.welsabex.glamour.interactor.ConfigInteractor
import io.welsabex.glamour.interactor.ProductDetailsInteractor

class DealsTabDataSourceImpl(
    configInteractor: ConfigInteractor,
    shoppingCardsInteractor: ProductDetailsInteractor,
) : DealsStateSource {

    /**
     * Missing config data counts as false, and repeated values are dropped.
     */
    private val configFlag =
        configInteractor.configLiveData().map { it.data?.isShoppingWeek ?: false }
            .distinctUntilChanged()

    // True while there are shopping cards; errors count as none
    private val shoppingCardsFlag = shoppingCardsInteractor.observeProductDetails(false)
        .map { it.cards.isNotEmpty() }
        .onErrorReturn { false }
        .toFlowable(BackpressureStrategy.LATEST)
        .toLiveData()


    /**
     * Loading state is taken straight from the shopping-week config flag.
     */
    override fun isLoading(): LiveData<Boolean> = configFlag

    /**
     * Emits true when cards exist, so "empty" here follows card presence.
     */
    override fun isEmpty(): LiveData<Boolean> = shoppingCardsFlag
}
