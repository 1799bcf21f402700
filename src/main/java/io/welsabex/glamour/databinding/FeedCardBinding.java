/*
 * Holds a feed card's card, title, image, icon and subtitle views, plus a FeedItem.VideoItem slot
 * and a FeedActions slot for a subclass to bind.
 */
package io.welsabex.glamour.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import io.welsabex.glamour.feature.feed.vm.FeedActions;
import io.welsabex.glamour.feature.feed.vm.FeedItem;

public abstract class FeedCardBinding extends ViewDataBinding {
  public final CardView card;

  public final TextView title;

  public final ImageView image;

  public final ImageView icon;

  public final TextView subtitle;

  protected FeedItem.VideoItem mItemViewModel;

  protected FeedActions mFeedViewModel;

  /**
   * Only stores the views a subclass hands in; the local field count goes unchanged to
   * ViewDataBinding.
   */
  protected FeedCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView card, TextView title, ImageView image, ImageView icon, TextView subtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.title = title;
    this.image = image;
    this.icon = icon;
    this.subtitle = subtitle;
  }
}
