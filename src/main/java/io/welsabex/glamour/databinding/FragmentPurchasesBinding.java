/*
 * Binding for the purchases layout, holding a RecyclerView and a Toolbar. bind fills in the
 * default binding component and defers to bindWithComponent, which fetches the binding for
 * R.layout.fragment_purchases from ViewDataBinding and casts it to this type.
 */
package io.welsabex.glamour.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.lanvevio.android.R;

public abstract class FragmentPurchasesBinding extends ViewDataBinding {
  public final RecyclerView recyclerView;

  public final Toolbar toolbar;

  /**
   * recyclerView comes before toolbar. Both are stored as final, so they cannot be replaced after
   * construction.
   */
  protected FragmentPurchasesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  public static FragmentPurchasesBinding bind(View view) {
    return bindWithComponent(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPurchasesBinding bindWithComponent(View view,
      Object bindingComponent) {
    // The cast throws ClassCastException if the view's binding is of another type.
    return (FragmentPurchasesBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_purchases);
  }
}
