/*
 * Holds the views of a favorite article row (title, image, subtitle and category) plus a protected
 * article and favorites listener for a subclass to bind.
 */
package io.welsabex.glamour.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import io.welsabex.glamour.feature.account.favorites.articles.ArticleFavoritesListener;
import io.welsabex.glamour.repository.glamour.ContentItem;

public abstract class FavoriteArticleBinding extends ViewDataBinding {
    protected ContentItem.Article article;
    public final TextView category;
    public final TextView title;
    public final ImageView image;
    public final TextView subtitle;
    protected ArticleFavoritesListener favoritesListener;

    /**
     * The three text views arrive as title, subtitle and then category, with the image second.
     */
    protected FavoriteArticleBinding(Object obj, View view, int i, TextView textView, ImageView imageView, TextView textView2, TextView textView3) {
        super(obj, view, i);
        this.title = textView;
        this.image = imageView;
        this.subtitle = textView2;
        this.category = textView3;
    }
}
