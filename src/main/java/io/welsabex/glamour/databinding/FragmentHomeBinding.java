/*
 * Binding for the home layout with a bottom navigation bar, plus protected slots for a navigation
 * listener and a HomeViewModel. Subclasses implement setNavigationListener to supply the listener,
 * and bind attaches to an existing view through the default binding component.
 */
package io.welsabex.glamour.databinding;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import de.lanvevio.android.R;

import io.welsabex.glamour.feature.home.vm.HomeViewModel;

public abstract class FragmentHomeBinding extends ViewDataBinding {
  public final BottomNavigationView bottomNav;

  /**
   * Nothing in this class reads or writes it; setNavigationListener is the declared way in, and
   * its body belongs to a subclass.
   */
  protected BottomNavigationView.OnNavigationItemSelectedListener mNavigationListener;

  /**
   * No setter is declared here, so only subclass code assigns this view model.
   */
  protected HomeViewModel mViewModel;

  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomNavigationView bottomNav) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomNav = bottomNav;
  }

  public abstract void setNavigationListener(BottomNavigationView.OnNavigationItemSelectedListener navigationListener);

  public static FragmentHomeBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeBinding bind(View view, Object component) {
    // The cast throws ClassCastException if the binding for the view is not a FragmentHomeBinding.
    return (FragmentHomeBinding) ViewDataBinding.bind(component, view, R.layout.fragment_home);
  }
}
