/*
 * Reuses FavoriteArticlesAdapter for the suggested-articles list and changes only how view holders
 * are created.
 */
package io.welsabex.glamour.feature.account.favorites.products

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import de.lanvevio.android.R
import io.welsabex.glamour.feature.account.favorites.articles.ArticleFavoritesListener
import io.welsabex.glamour.feature.account.favorites.articles.FavoriteArticlesAdapter
import io.welsabex.glamour.widgets.recyclerview.BindingViewHolder

class SuggestionsAdapter(
    private val suggestionListener: ArticleFavoritesListener?,
    private val layoutInflater: LayoutInflater
) : FavoriteArticlesAdapter(suggestionListener, layoutInflater) {

    /**
     * Overrides the parent's view holder creation to inflate item_suggestions with the inflater
     * given at construction, with attachToParent false because RecyclerView adds the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder =
        BindingViewHolder(
            DataBindingUtil.inflate<ViewDataBinding>(
                layoutInflater,
                R.layout.item_suggestions,
                parent,
                false
            )
        )
}
