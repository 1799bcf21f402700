/*
 * Abstract binding for a deal list item. It exposes title and subtitle TextViews and a logo
 * ImageView, plus protected variable slots for a DealViewModel and a DealsCallback.
 */
package io.welsabex.glamour.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class DealItemBinding extends ViewDataBinding {
  public final TextView titleText;

  public final ImageView logoImage;

  public final TextView subtitleText;

  protected io.welsabex.glamour.feature.deals.vm.DealViewItem.DealViewModel dealViewModel;

  protected io.welsabex.glamour.feature.deals.deals_tab.deals.DealsCallback dealsTabViewModel;

  protected DealItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, ImageView logoImage, TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.logoImage = logoImage;
    this.subtitleText = subtitleText;
  }
}
