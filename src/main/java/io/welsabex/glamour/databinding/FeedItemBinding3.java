/*
 * Abstract binding for a feed card that shows a Zodiac item: it keeps image, subtitle and title
 * views and two bindable variables, the item and a FeedActions handler, for a subclass to bind.
 */
package io.welsabex.glamour.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import io.welsabex.glamour.feature.feed.vm.FeedActions;
import io.welsabex.glamour.repository.glamour.Zodiac;

public abstract class FeedItemBinding3 extends ViewDataBinding {
  @NonNull
  public final ImageView image;
  @NonNull
  public final TextView subtitle;
  @NonNull
  public final TextView title;
  @Bindable
  protected Zodiac item;
  @Bindable
  protected FeedActions viewModel;
  /**
   * Views are assigned by position, and subtitle and title are both TextViews, so swapping them
   * still compiles.
   */
  protected FeedItemBinding3(Object _bindingComponent, View _root, int _localFieldCount
      , ImageView image, TextView subtitle, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.subtitle = subtitle;
    this.title = title;
  }
}
