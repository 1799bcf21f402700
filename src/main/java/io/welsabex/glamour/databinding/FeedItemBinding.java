/*
 * Abstract binding for a feed item. It exposes title, subtitle, price, date and category TextViews
 * and an ImageView, plus protected slots for a FeedActions handler and a FeedItem.ContestItem. The
 * class only declares fields and a constructor that stores the views; it has no inflate or bind
 * methods.
 */
package io.welsabex.glamour.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class FeedItemBinding extends ViewDataBinding {
  public final TextView titleText;

  public final TextView subtitleText;

  public final ImageView imageView;

  public final TextView priceText;

  public final TextView dateText;

  public final TextView categoryText;

  protected io.welsabex.glamour.feature.feed.vm.FeedActions feedViewModel;

  protected io.welsabex.glamour.feature.feed.vm.FeedItem.ContestItem feedItemViewModel;

  protected FeedItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, TextView subtitleText, ImageView imageView, TextView priceText,
      TextView dateText, TextView categoryText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.imageView = imageView;
    this.priceText = priceText;
    this.dateText = dateText;
    this.categoryText = categoryText;
  }
}
