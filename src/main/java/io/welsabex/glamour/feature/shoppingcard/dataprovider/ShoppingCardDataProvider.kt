/*
 * Exposes the cards result, the login flow, and refresh and clear. The default methods only
 * forward to those members, so an implementation provides just the four abstract ones.
 */
package io.welsabex.glamour.feature.shoppingcard.dataprovider

import androidx.lifecycle.LiveData
import io.welsabex.glamour.feature.shared.Result
import io.welsabex.glamour.interactor.ShoppingCards
import kotlinx.coroutines.flow.Flow

/**
 * The user's shopping cards; ShoppingCardViewModel reads it under its own names.
 */
interface ShoppingCardDataProvider {
    val shoppingCards: LiveData<Result<ShoppingCards>>
    val loggedIn: Flow<Boolean>
    fun clear()
    fun refresh()

    fun cardsResult(): LiveData<Result<ShoppingCards>> = shoppingCards
    fun purchaseEnabled(): Flow<Boolean> = loggedIn
    fun reload() = refresh()
}
