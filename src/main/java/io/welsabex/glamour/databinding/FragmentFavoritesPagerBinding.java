/*
 * Holds direct references to the app bar, pager and tab views of the favorites pager layout, and
 * offers static entry points that attach such a binding to a view that is already inflated. bind
 * supplies the default binding component and delegates to bindWithComponent, which asks
 * ViewDataBinding for the layout's binding and casts it.
 */
package io.welsabex.glamour.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import de.lanvevio.android.R;

public abstract class FragmentFavoritesPagerBinding extends ViewDataBinding {
  public final AppBarLayout appBar;

  public final ViewPager viewPager;

  public final TabLayout tabLayout;

  /**
   * _localFieldCount goes to ViewDataBinding unchanged, and the three views are stored in final
   * fields, so the view set cannot change after construction.
   */
  protected FragmentFavoritesPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, ViewPager viewPager, TabLayout tabLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.viewPager = viewPager;
    this.tabLayout = tabLayout;
  }

  public static FragmentFavoritesPagerBinding bind(View view) {
    return bindWithComponent(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFavoritesPagerBinding bindWithComponent(View view,
      Object bindingComponent) {
    // If the binding found for the view is of another type, the cast throws ClassCastException.
    return (FragmentFavoritesPagerBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_favorites_pager);
  }
}
