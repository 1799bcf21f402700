/*
 * Abstract binding with no views of its own, only a ShopMarkerItem.CountItem slot that a subclass
 * fills and binds.
 */
package io.welsabex.glamour.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import io.welsabex.glamour.feature.shopfinder.vm.ShopMarkerItem;

public abstract class ShopFinderBinding extends ViewDataBinding {
  protected ShopMarkerItem.CountItem mViewModel;

  protected ShopFinderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
