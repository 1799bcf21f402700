/*
 * Abstract binding for a favourite-article row: it holds five view references and two bindable
 * variables, the article item and a listener, which a subclass reads when it binds.
 */
package io.welsabex.glamour.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import io.welsabex.glamour.feature.account.favorites.articles.ArticleFavoritesListener;
import io.welsabex.glamour.repository.glamour.ContentItem;

public abstract class FavoriteArticleItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView authorText;
  @NonNull
  public final FrameLayout container;
  @NonNull
  public final TextView titleText;
  @NonNull
  public final ImageView thumbnail;
  @NonNull
  public final TextView sponsoredText;
  @Bindable
  protected ContentItem.Article item;
  @Bindable
  protected ArticleFavoritesListener listener;
  /**
   * The argument order differs from the field order, and the three TextView parameters are told
   * apart only by position, so callers must keep authorText, sponsoredText and titleText in this
   * sequence.
   */
  protected FavoriteArticleItemBinding(Object _bindingComponent, View _root, int _localFieldCount
      , TextView authorText, ImageView thumbnail, TextView sponsoredText, TextView titleText
      , FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sponsoredText = sponsoredText;
    this.thumbnail = thumbnail;
    this.titleText = titleText;
    this.authorText = authorText;
    this.container = container;
  }
}
