/*
 * Abstract binding for a shop detail panel that a subclass binds: it holds six view references
 * plus four bindable variables, namely a description string, an image resource, the
 * ShopFinderViewModel and a cluster item view state.
 */
package io.welsabex.glamour.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import io.welsabex.glamour.feature.shopfinder.vm.ShopFinderViewModel;
import io.welsabex.glamour.feature.shopfinder.vm.ShopMarkerItem;
import io.welsabex.glamour.repository.glamour.ImageResource;

public abstract class ShopFinderDetailBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrier;
  @NonNull
  public final TextView badgeText;
  @NonNull
  public final ImageView image;
  @NonNull
  public final TextView priceText;
  @NonNull
  public final TextView subtitleText;
  @NonNull
  public final TextView titleText;
  @Bindable
  protected String description;
  @Bindable
  protected ImageResource item;
  @Bindable
  protected ShopFinderViewModel viewModel;
  @Bindable
  protected ShopMarkerItem.ShopClusterItem viewState;
  /**
   * The parameter order differs from the field order, and the four TextViews are matched only by
   * position, so subtitle, price, title and badge must come in this sequence.
   */
  protected ShopFinderDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
      , Barrier barrier, ImageView image, TextView subtitleText, TextView priceText
      , TextView titleText, TextView badgeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.image = image;
    this.subtitleText = subtitleText;
    this.priceText = priceText;
    this.titleText = titleText;
    this.badgeText = badgeText;
  }
}
