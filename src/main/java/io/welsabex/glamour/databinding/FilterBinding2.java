/*
 * Abstract binding base for a filter item layout that holds only the FilterItem a subclass binds.
 */
package io.welsabex.glamour.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import io.welsabex.glamour.feature.filter.vm.FilterItem;

public abstract class FilterBinding2 extends ViewDataBinding {
  protected FilterItem viewModel;

  protected FilterBinding2(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
