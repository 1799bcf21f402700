package io.welsabex.glamour.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import de.lanvevio.android.R;

import io.welsabex.glamour.feature.feed.vm.FeedViewModel;
import io.welsabex.glamour.widgets.recyclerview.StatefulRecyclerView;

public abstract class FeedFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout categoriesTab;

  @NonNull
  public final ExtendedFloatingActionButton fab;

  @NonNull
  public final StatefulRecyclerView rcv;

  @Bindable
  protected FeedViewModel viewModel;

  /**
   * rcv comes before fab here, unlike the field order. Callers must keep this argument order.
   */
  protected FeedFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
      , TabLayout categoriesTab, StatefulRecyclerView rcv, ExtendedFloatingActionButton fab) {
    super(_bindingComponent, _root, _localFieldCount);
    this.categoriesTab = categoriesTab;
    this.rcv = rcv;
    this.fab = fab;
  }

  /**
   * Binds a view that is already inflated, using the default component.
   */
  public static FeedFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FeedFragmentBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The view must have been inflated from R.layout.fragment_feed, because the cast depends on
    // the binding produced for that layout.
    return (FeedFragmentBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_feed);
  }
}
