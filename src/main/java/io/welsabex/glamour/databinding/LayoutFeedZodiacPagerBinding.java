/*
 * Binding base for the feed's zodiac pager layout, exposing its RecyclerView and emptyText view;
 * it declares no bound variables, so only the views are reached through it.
 */
package io.welsabex.glamour.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class LayoutFeedZodiacPagerBinding extends ViewDataBinding {
  public final RecyclerView recyclerView;

  public final TextView emptyText;

  protected LayoutFeedZodiacPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, TextView emptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.emptyText = emptyText;
  }
}
