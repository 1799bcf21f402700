/*
 * Abstract binding for a shop list item with a logo ImageView and a name TextView. It carries a
 * ShopMarkerItem.PlaceItem and a ShopFinderViewModel as protected variables.
 */
package io.welsabex.glamour.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ShopItemBinding extends ViewDataBinding {
  public final ImageView logoImage;

  public final TextView nameText;

  protected io.welsabex.glamour.feature.shopfinder.vm.ShopMarkerItem.PlaceItem shopItemViewModel;

  protected io.welsabex.glamour.feature.shopfinder.vm.ShopFinderViewModel shopFinderViewModel;

  protected ShopItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView logoImage, TextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.logoImage = logoImage;
    this.nameText = nameText;
  }
}
