/*
 * Shows favourite articles in rows inflated from item_favorite_article through data binding, with
 * FavoriteArticleDiffCallback passed to BaseRecyclerAdapter for list diffing. Each bind writes the
 * row's article and the shared listener into the row binding before the base class runs.
 */
package io.welsabex.glamour.feature.account.favorites.articles

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import de.lanvevio.android.R
import io.welsabex.glamour.repository.glamour.ContentItem
import io.welsabex.glamour.widgets.recyclerview.BaseRecyclerAdapter
import io.welsabex.glamour.widgets.recyclerview.BindingViewHolder

open class FavoriteArticlesAdapter(
    private val listener: ArticleFavoritesListener?,
    private val inflater: LayoutInflater
) :
    BaseRecyclerAdapter<ContentItem.Article>(FavoriteArticleDiffCallback()) {


    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): BindingViewHolder {
        // The row is inflated as a plain ViewDataBinding with attachToRoot false, because the
        // RecyclerView attaches item views itself.
        val viewDataBinding = DataBindingUtil.inflate<ViewDataBinding>(
            inflater,
            R.layout.item_favorite_article,
            parent,
            false
        )
        return BindingViewHolder(viewDataBinding)
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        val binding = holder.binding
        // data-binding variable ids of the item and the listener
        binding.setVariable(18, getItem(position))
        // The listener is nullable, and a null is passed to the layout unchanged.
        binding.setVariable(2, listener)
        // The base class runs after both variables are set, so it sees this row's values.
        super.onBindViewHolder(holder, position)
    }

}
