/*
 * Binding for the shop finder layout with a back button and a nested ShopFinderBinding2, plus
 * slots for a ShopFinderViewModel2 and a ShopDetailsViewModel. The abstract setViewModel takes a
 * ShopDetailsViewModel, getViewModel reads mViewModel back, and bind attaches to an existing view
 * through the default binding component.
 */
package io.welsabex.glamour.databinding;

import android.view.View;
import android.widget.ImageButton;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.lanvevio.android.R;

import io.welsabex.glamour.feature.shopfinder.vm.ShopDetailsViewModel;
import io.welsabex.glamour.feature.shopfinder.vm.ShopFinderViewModel2;

public abstract class FragmentShopfinderBinding extends ViewDataBinding {
  public final ImageButton backButton;

  /**
   * Filled from the constructor parameter named header.
   */
  public final ShopFinderBinding2 include;

  /**
   * Neither setViewModel nor getViewModel touches this field, so only subclass code assigns it.
   */
  protected ShopFinderViewModel2 listViewModel;

  protected ShopDetailsViewModel mViewModel;

  protected FragmentShopfinderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton backButton, ShopFinderBinding2 header) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.include = header;
  }

  public abstract void setViewModel(ShopDetailsViewModel viewModel);

  /**
   * Returns mViewModel as last assigned, or null if nothing has set it yet.
   */
  public ShopDetailsViewModel getViewModel() {
    return mViewModel;
  }

  public static FragmentShopfinderBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentShopfinderBinding bind(View view, Object component) {
    // The cast throws ClassCastException if the view's binding is not a FragmentShopfinderBinding.
    return (FragmentShopfinderBinding) ViewDataBinding.bind(component, view, R.layout.fragment_shopfinder);
  }
}
