/*
 * Base for bindings of an OtherAddressesViewModel: it stores the view model field and requires
 * each subclass to implement setViewModel for it.
 */
package io.welsabex.glamour.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import io.welsabex.glamour.feature.shopfinder.vm.OtherAddressesViewModel;

public abstract class ShopFinderBindingBase extends ViewDataBinding {
  protected OtherAddressesViewModel viewModel;

  protected ShopFinderBindingBase(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(OtherAddressesViewModel viewModel);
}
