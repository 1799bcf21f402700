/*
 * Abstract binding for the fragment_privacy layout. It holds an app bar with a toolbar and title,
 * a content area with a divider, a description TextView and a SwitchCompat, plus an AboutViewModel
 * variable. Instances are created by calling bind on a view that already exists.
 */
package io.welsabex.glamour.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import de.lanvevio.android.R;

public abstract class FragmentPrivacyBinding extends ViewDataBinding {
  public final SwitchCompat analytics;

  public final TextView text;

  public final AppBarLayout appBar;

  public final ConstraintLayout contentLayout;

  public final View divider;

  public final TextView titleText;

  public final Toolbar toolbar;

  protected io.welsabex.glamour.feature.settings.vm.AboutViewModel viewModel;

  /**
   * Parameter and field names differ: trackingSwitch is stored in analytics and descriptionText in
   * text.
   */
  protected FragmentPrivacyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwitchCompat trackingSwitch, TextView descriptionText, AppBarLayout appBar,
      ConstraintLayout contentLayout, View divider, TextView titleText, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.analytics = trackingSwitch;
    this.text = descriptionText;
    this.appBar = appBar;
    this.contentLayout = contentLayout;
    this.divider = divider;
    this.titleText = titleText;
    this.toolbar = toolbar;
  }

  @Deprecated
  public static FragmentPrivacyBinding bind(View view, Object component) {
    // The one-argument bind below forwards here with DataBindingUtil's default component.
    return (FragmentPrivacyBinding)bind(component, view, R.layout.fragment_privacy);
  }

  public static FragmentPrivacyBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
