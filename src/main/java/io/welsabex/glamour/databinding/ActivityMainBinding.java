/*
 * Abstract data binding for the activity_main layout. It holds the root ConstraintLayout, the
 * FragmentContainerView and a MainActivityViewModel variable, and the inflate methods create the
 * concrete binding through ViewDataBinding.inflateInternal.
 */
package io.welsabex.glamour.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import de.lanvevio.android.R;

public abstract class ActivityMainBinding extends ViewDataBinding {
  public final ConstraintLayout rootLayout;

  public final FragmentContainerView navHostFragment;

  protected io.welsabex.glamour.feature.main.ui.MainActivityViewModel viewModel;

  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, FragmentContainerView navHostFragment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.navHostFragment = navHostFragment;
  }

  public abstract void setViewModel(
      io.welsabex.glamour.feature.main.ui.MainActivityViewModel viewModel);

  public static ActivityMainBinding inflate(LayoutInflater inflater) {
    // Resolves the default binding component from DataBindingUtil and lets the two-argument
    // overload do the work.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding inflate(LayoutInflater inflater, Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must attach the returned root
    // view itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }
}
