/*
 * Abstract binding that exposes three TextViews as public final fields and keeps a
 * DetailViewModel.CouponViewModel.CodeViewModel and a DetailsViewModel in protected fields for a
 * subclass to bind; nothing in this class assigns those two fields.
 */
package io.welsabex.glamour.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import io.welsabex.glamour.feature.details.shared.vm.DetailViewModel;
import io.welsabex.glamour.feature.details.shared.vm.DetailsViewModel;

public abstract class DetailsTextBinding extends ViewDataBinding {
  public final TextView primary;

  public final TextView secondary;

  public final TextView tertiary;

  protected DetailViewModel.CouponViewModel.CodeViewModel sectionState;

  protected DetailsViewModel viewModel;

  protected DetailsTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView primary, TextView secondary, TextView tertiary) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primary = primary;
    this.secondary = secondary;
    this.tertiary = tertiary;
  }
}
