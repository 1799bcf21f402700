/*
 * Abstract binding for the fragment_favorite_deals layout, holding a RecyclerView and a
 * FavoriteDealsViewModel variable.
 */
package io.welsabex.glamour.databinding;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.lanvevio.android.R;

public abstract class FragmentFavoriteDealsBinding extends ViewDataBinding {
  public final RecyclerView recyclerView;

  protected io.welsabex.glamour.feature.account.favorites.deals.FavoriteDealsViewModel viewModel;

  protected FragmentFavoriteDealsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  public static FragmentFavoriteDealsBinding bind(View view) {
    // Wraps a view that is already inflated instead of inflating one, using the default binding
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFavoriteDealsBinding bind(View view, Object component) {
    // The layout id tells DataBindingUtil which binding to build for the view, and the result is
    // cast to this type.
    return (FragmentFavoriteDealsBinding)bind(component, view, R.layout.fragment_favorite_deals);
  }
}
