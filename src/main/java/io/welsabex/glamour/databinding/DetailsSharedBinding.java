/*
 * Declares the binding base for a layout with two bindable variables, a DetailsViewModel and a
 * DetailViewModel.TextLinkViewModel. Both are held in protected fields for a subclass to set and
 * bind, and the constructor only forwards the binding component, root view and observed-field
 * count to ViewDataBinding.
 */
package io.welsabex.glamour.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import io.welsabex.glamour.feature.details.shared.vm.DetailViewModel;
import io.welsabex.glamour.feature.details.shared.vm.DetailsViewModel;

public abstract class DetailsSharedBinding extends ViewDataBinding {
  @Bindable
  protected DetailViewModel.TextLinkViewModel mViewModelState;

  @Bindable
  protected DetailsViewModel mViewModel;

  protected DetailsSharedBinding(@Nullable Object _bindingComponent, @NonNull View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
