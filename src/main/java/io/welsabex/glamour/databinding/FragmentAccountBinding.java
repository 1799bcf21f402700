package io.welsabex.glamour.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import de.lanvevio.android.R;

import io.welsabex.glamour.feature.account.vm.AccountViewModel;

/**
 * Binds fragment_account: the account hub's toolbar, tabs and pager. The view model is held for
 * the screen; the layout shows none of its values.
 */
public class FragmentAccountBinding extends ViewDataBinding {
  public final Toolbar toolbar;
  public final TabLayout tabs;
  public final ViewPager pager;

  protected AccountViewModel mViewModel;

  public FragmentAccountBinding(Object bindingComponent, View root) {
    super(bindingComponent, root, 0);
    toolbar = root.findViewById(R.id.toolbar);
    tabs = root.findViewById(R.id.tabs);
    pager = root.findViewById(R.id.pager);
  }

  public static FragmentAccountBinding bind(View view) {
    return (FragmentAccountBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_account);
  }

  public AccountViewModel getViewModel() { return mViewModel; }

  public void setViewModel(AccountViewModel viewModel) { mViewModel = viewModel; }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    if (variableId != 32) {
      return false;
    }
    setViewModel((AccountViewModel) variable);
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void invalidateAll() {
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }

  @Override
  protected void executeBindings() {
  }
}
