/*
 * Base for a detail title binding that only holds a DetailViewModel.TitleViewModel for subclasses
 * and leaves view setup to ViewDataBinding.
 */
package io.welsabex.glamour.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import io.welsabex.glamour.feature.details.shared.vm.DetailViewModel;

public abstract class DetailsBindingBase extends ViewDataBinding {
  protected DetailViewModel.TitleViewModel viewModel;

  protected DetailsBindingBase(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
