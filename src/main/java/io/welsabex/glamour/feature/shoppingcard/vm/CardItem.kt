/*
 * Holds the display values of one shopping-card entry that ShoppingCardViewModel builds from a
 * purchasable card and its access state.
 */
package io.welsabex.glamour.feature.shoppingcard.vm

import io.welsabex.glamour.repository.billing.PurchasableItem
import io.welsabex.glamour.repository.glamour.ImageResource

typealias CardItem = ShoppingCardItem

data class ShoppingCardItem(
    val granted:Boolean,
    val title:String,
    val iapId:String,
    val purchasableItem: PurchasableItem?,
    val imageUrl: ImageResource?,
    val actionText:String?,
    val color:Int,
    val lottieAnimationUrl: String,
    val priceInMillis:Int
)
