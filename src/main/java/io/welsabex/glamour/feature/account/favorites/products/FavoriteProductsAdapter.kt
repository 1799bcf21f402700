/*
 * Shows favorite products in a RecyclerView, diffing submitted lists with
 * FavoriteProductDiffCallback so rows match by product id. Each row is inflated from the
 * item_favorite_product data-binding layout with the injected LayoutInflater. On bind, the row's
 * product and the shared listener are pushed into the binding before the base class bind runs,
 * even when the listener is null.
 */
package io.welsabex.glamour.feature.account.favorites.products

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import de.lanvevio.android.R
import io.welsabex.glamour.repository.glamour.Product
import io.welsabex.glamour.widgets.recyclerview.BaseRecyclerAdapter
import io.welsabex.glamour.widgets.recyclerview.BindingViewHolder

class FavoriteProductsAdapter(
    private val productListener: ProductFavoritesListener?,
    private val layoutInflater: LayoutInflater
) : BaseRecyclerAdapter<Product>(
    FavoriteProductDiffCallback()
) {

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        // Binding variable ids for the item and the listener
        holder.binding.setVariable(18, getItem(position))
        holder.binding.setVariable(2, productListener)
        super.onBindViewHolder(holder, position)
    }

    /**
     * attachToParent is false because RecyclerView adds the row to the parent itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder =
        BindingViewHolder(
            DataBindingUtil.inflate<ViewDataBinding>(
                layoutInflater,
                R.layout.item_favorite_product,
                parent,
                false
            )
        )
}
