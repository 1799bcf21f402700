/*
 * Binding for a small deal item: title, subtitle and price TextViews, an ImageView and a
 * FrameLayout container, plus protected slots for a DealViewItem.DealViewModel and a
 * DealsCallback. It has no static factory and is abstract, so it is created only as a subclass.
 */
package io.welsabex.glamour.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import io.welsabex.glamour.feature.deals.deals_tab.deals.DealsCallback;
import io.welsabex.glamour.feature.deals.vm.DealViewItem;

public abstract class ItemDealsSmallBinding extends ViewDataBinding {
  public final TextView titleView;

  public final ImageView imageView;

  public final TextView subtitleView;

  public final TextView priceView;

  public final FrameLayout container;

  protected DealViewItem.DealViewModel viewModel;

  /**
   * Neither this field nor viewModel has a setter here; subclass code assigns both.
   */
  protected DealsCallback listener;

  /**
   * Argument order is title, image, subtitle, price, container. The three TextViews share a type,
   * so misordering them still compiles.
   */
  protected ItemDealsSmallBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView, ImageView imageView, TextView subtitleView, TextView priceView,
      FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.imageView = imageView;
    this.subtitleView = subtitleView;
    this.priceView = priceView;
    this.container = container;
  }
}
