/*
 * Base for deal-item bindings. It holds six views that a concrete binding passes in once through
 * the constructor, plus a deals view model, a single deal item and a loading flag for subclasses
 * to fill and bind.
 */
package io.welsabex.glamour.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;

import io.welsabex.glamour.feature.deals.vm.DealViewItem;
import io.welsabex.glamour.feature.deals.vm.DealsViewModel;

public abstract class DealsBindingBase extends ViewDataBinding {
  public final Barrier firstBarrier;

  public final Barrier secondBarrier;

  public final ImageView imageView;

  public final TextView titleView;

  public final TextView subtitleView;

  public final TextView priceView;

  /**
   * Subclasses set and read these; nothing in this class binds them.
   */
  protected DealsViewModel viewModel;

  protected DealViewItem.DealViewModel dealsViewModel;

  protected boolean isLoading;

  /**
   * Stores each view in a public final field, so callers reach the views without lookups and the
   * references cannot be replaced afterwards.
   */
  protected DealsBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier firstBarrier, Barrier secondBarrier, ImageView imageView, TextView titleView,
      TextView subtitleView, TextView priceView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstBarrier = firstBarrier;
    this.secondBarrier = secondBarrier;
    this.imageView = imageView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.priceView = priceView;
  }
}
