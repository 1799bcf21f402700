/*
 * Binding base for the shop finder tab's map layout, holding the ShopfinderTabViewModel that a
 * subclass's setViewModel stores; it exposes no views of its own.
 */
package io.welsabex.glamour.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import io.welsabex.glamour.feature.deals.shopfinder_tab.ShopfinderTabViewModel;

public abstract class LayoutShopfinerTabMapBinding extends ViewDataBinding {
  protected ShopfinderTabViewModel viewModel;

  protected LayoutShopfinerTabMapBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(ShopfinderTabViewModel viewModel);
}
