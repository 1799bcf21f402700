/*
 * Tells DiffUtil how to compare favourite articles. Two items are the same entry when their ids
 * match, and a row is redrawn only when the whole objects are not equal.
 */
package io.welsabex.glamour.feature.account.favorites.articles

import androidx.recyclerview.widget.DiffUtil
import io.welsabex.glamour.repository.glamour.ContentItem

class FavoriteArticleDiffCallback : DiffUtil.ItemCallback<ContentItem.Article>() {
    override fun areItemsTheSame(oldItem: ContentItem.Article, newItem: ContentItem.Article): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: ContentItem.Article, newItem: ContentItem.Article): Boolean {
        return oldItem == newItem
    }
}
