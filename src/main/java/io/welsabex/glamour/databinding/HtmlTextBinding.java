/*
 * Abstract binding holding one TextView, contentText, and a DetailViewModel.TextViewModel slot; a
 * subclass supplies the view and the field count and does the binding.
 */
package io.welsabex.glamour.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import io.welsabex.glamour.feature.details.shared.vm.DetailViewModel;

public abstract class HtmlTextBinding extends ViewDataBinding {
  public final TextView contentText;

  protected DetailViewModel.TextViewModel mViewModel;

  protected HtmlTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView contentText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentText = contentText;
  }
}
