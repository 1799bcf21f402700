/*
 * Binding for the feed layout, exposing the category tabs, an extended floating action button and
 * a StatefulRecyclerView, plus a bindable FeedViewModel slot. The one-argument bind passes the
 * default binding component to the two-argument overload, which fetches the binding for
 * R.layout.fragment_feed and casts it to this type.
 */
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

public abstract class FragmentFeedBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout categoriesTabs;

  @NonNull
  public final ExtendedFloatingActionButton fab;

  @NonNull
  public final StatefulRecyclerView recyclerView;

  /**
   * Protected and with no setter in this class, so only subclass code assigns it.
   */
  @Bindable
  protected FeedViewModel viewModel;

  /**
   * recyclerView comes before fab here, unlike the field order. Callers must keep this argument order.
   */
  protected FragmentFeedBinding(Object _bindingComponent, View _root, int _localFieldCount
      , TabLayout categoriesTabs, StatefulRecyclerView recyclerView, ExtendedFloatingActionButton fab) {
    // _localFieldCount is handed to ViewDataBinding unchanged before any view is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.categoriesTabs = categoriesTabs;
    this.recyclerView = recyclerView;
    this.fab = fab;
  }

  public static FragmentFeedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFeedBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // A binding of another type for this view makes the cast throw ClassCastException.
    return (FragmentFeedBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_feed);
  }
}
