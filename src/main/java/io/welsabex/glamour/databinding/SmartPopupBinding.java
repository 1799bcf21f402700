/*
 * Abstract binding for the smart pop-up layout. It holds the retry button, pager, pager indicator,
 * title and subtitle texts, help button and toolbar, plus a SmartPopUpViewModel slot that
 * subclasses set. The static inflate methods create it from fragment_smart_pop_up through the
 * data-binding inflater.
 */
package io.welsabex.glamour.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import de.lanvevio.android.R;

import io.welsabex.glamour.feature.smart_popup.SmartPopUpViewModel;
import io.welsabex.glamour.widgets.NoSwipeViewPager;
import io.welsabex.glamour.widgets.PagerIndicatorView;

public abstract class SmartPopupBinding extends ViewDataBinding {
  public final MaterialButton btnRetry;

  public final PagerIndicatorView indicator;

  public final NoSwipeViewPager pager;

  public final TextView titleText;

  public final ImageButton helpButton;

  public final TextView subtitleText;

  public final Toolbar toolbar;

  protected SmartPopUpViewModel mViewModel;

  /**
   * The button arrives as actionButton and is exposed as btnRetry.
   */
  protected SmartPopupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton actionButton, PagerIndicatorView indicator, NoSwipeViewPager pager,
      TextView titleText, ImageButton helpButton, TextView subtitleText, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRetry = actionButton;
    this.indicator = indicator;
    this.pager = pager;
    this.titleText = titleText;
    this.helpButton = helpButton;
    this.subtitleText = subtitleText;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(SmartPopUpViewModel viewModel);

  /**
   * Returns mViewModel as it stands, which is null while nothing has been assigned.
   */
  public SmartPopUpViewModel getViewModel() { return mViewModel; }

  public static SmartPopupBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component; attachToRoot follows LayoutInflater and adds the
    // layout to root when true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SmartPopupBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return inflateInternal(inflater, R.layout.fragment_smart_pop_up, root, attachToRoot, component);
  }
}
