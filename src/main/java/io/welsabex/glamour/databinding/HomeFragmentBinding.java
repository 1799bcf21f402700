package io.welsabex.glamour.databinding;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import de.lanvevio.android.R;

import io.welsabex.glamour.feature.home.vm.HomeViewModel;

public abstract class HomeFragmentBinding extends ViewDataBinding {
  public final BottomNavigationView bottomNavigation;

  /**
   * The navigation listener has a setter but no getter here. mViewModel has neither, so only
   * subclasses assign it.
   */
  protected BottomNavigationView.b mNavigationListener;

  protected HomeViewModel mViewModel;

  protected HomeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomNavigationView bottomNavigation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomNavigation = bottomNavigation;
  }

  public abstract void setNavigationListener(BottomNavigationView.b navigationListener);

  public static HomeFragmentBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeFragmentBinding bind(View view, Object component) {
    // The cast assumes the view is the root of fragment_home.
    return (HomeFragmentBinding) ViewDataBinding.bind(component, view, R.layout.fragment_home);
  }
}
