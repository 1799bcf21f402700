/*
 * Tells the list differ that two products are the same row when their ids match, and need no
 * rebind only when they are fully equal.
 */
package io.welsabex.glamour.feature.account.favorites.products

import androidx.recyclerview.widget.DiffUtil
import io.welsabex.glamour.repository.glamour.Product

class FavoriteProductDiffCallback : DiffUtil.ItemCallback<Product>() {

    override fun areContentsTheSame(oldItem: Product, newItem: Product): Boolean =
        oldItem == newItem

    override fun areItemsTheSame(oldItem: Product, newItem: Product): Boolean =
        oldItem.id == newItem.id
}
