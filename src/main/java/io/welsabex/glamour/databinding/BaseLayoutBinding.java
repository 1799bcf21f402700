/*
 * Abstract data-binding base that adds one bindable integer, layoutVariant, for subclasses; its
 * constructor only forwards to ViewDataBinding.
 */
package io.welsabex.glamour.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class BaseLayoutBinding extends ViewDataBinding {
  @Bindable
  protected int layoutVariant;
  protected BaseLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
