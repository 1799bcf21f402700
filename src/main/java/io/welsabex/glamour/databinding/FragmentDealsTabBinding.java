/*
 * Data binding for the deals tab: an app bar with a collapsing toolbar, a filters list and a deals
 * list, plus the DealsTabViewModel that the layout reads. bind attaches it to an inflated
 * fragment_deals_tab view; setViewModel, implemented by the generated subclass, hands the model to
 * the layout.
 */
package io.welsabex.glamour.databinding;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import de.lanvevio.android.R;

import io.welsabex.glamour.feature.deals.deals_tab.deals.DealsTabViewModel;

/**
 * Binding for fragment_deals_tab. toolbarBinding is the binding of an included layout, not a view.
 */
public abstract class FragmentDealsTabBinding extends ViewDataBinding {
  /**
   * Holding the included layout's binding lets callers reach that layout's views through
   * toolbarBinding instead of looking them up by id.
   */
  public final LayoutAllPagerBinding toolbarBinding;

  public final AppBarLayout appBar;

  public final RecyclerView dealsRecyclerView;

  public final RecyclerView filtersRecyclerView;

  public final CollapsingToolbarLayout toolbarCollapsingView;

  protected DealsTabViewModel viewModel;

  /**
   * The parameter order differs from the field order: the toolbar comes before appBar, then
   * dealsRecyclerView and filtersRecyclerView.
   */
  protected FragmentDealsTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutAllPagerBinding toolbarBinding, CollapsingToolbarLayout toolbarCollapsingView,
      AppBarLayout appBar, RecyclerView dealsRecyclerView, RecyclerView filtersRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarBinding = toolbarBinding;
    this.toolbarCollapsingView = toolbarCollapsingView;
    this.appBar = appBar;
    this.dealsRecyclerView = dealsRecyclerView;
    this.filtersRecyclerView = filtersRecyclerView;
  }

  public abstract void setViewModel(DealsTabViewModel viewModel);

  public static FragmentDealsTabBinding bind(View view) {
    // Passes DataBindingUtil's default component; the overload that takes an explicit component is
    // deprecated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDealsTabBinding bind(View view, Object component) {
    // The cast needs the view to be the root of fragment_deals_tab, so that the mapper builds this
    // binding class.
    return (FragmentDealsTabBinding) ViewDataBinding.bind(component, view, R.layout.fragment_deals_tab);
  }
}
