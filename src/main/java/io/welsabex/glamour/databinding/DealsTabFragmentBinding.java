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
 * Binding for fragment_deals_tab. includedLayout is the binding of an included layout, not a view.
 */
public abstract class DealsTabFragmentBinding extends ViewDataBinding {
  public final DealsTabIncludedBinding includedLayout;

  public final AppBarLayout appBar;

  public final RecyclerView dealsList;

  public final RecyclerView tabList;

  public final CollapsingToolbarLayout toolbarCollapsingView;

  protected DealsTabViewModel viewModel;

  /**
   * The parameter order differs from the field order: the toolbar comes before appBar, then
   * dealsList and tabList.
   */
  protected DealsTabFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DealsTabIncludedBinding includedLayout, CollapsingToolbarLayout toolbarCollapsingView,
      AppBarLayout appBar, RecyclerView dealsList, RecyclerView tabList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includedLayout = includedLayout;
    this.toolbarCollapsingView = toolbarCollapsingView;
    this.appBar = appBar;
    this.dealsList = dealsList;
    this.tabList = tabList;
  }

  public abstract void setViewModel(DealsTabViewModel viewModel);

  public static DealsTabFragmentBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DealsTabFragmentBinding bind(View view, Object component) {
    // The cast assumes the view is the root of fragment_deals_tab.
    return (DealsTabFragmentBinding) ViewDataBinding.bind(component, view, R.layout.fragment_deals_tab);
  }
}
