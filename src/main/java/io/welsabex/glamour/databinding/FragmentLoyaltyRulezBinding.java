package io.welsabex.glamour.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.lanvevio.android.R;

import io.welsabex.glamour.feature.account.loyalty.vm.LoyaltyRulezViewModel;

/**
 * Binds fragment_loyalty_rulez: the toolbar and the list of the points programme's rules. The screen fills the list itself.
 */
public class FragmentLoyaltyRulezBinding extends ViewDataBinding {
  public final Toolbar toolbar;
  public final RecyclerView recyclerView;

  protected LoyaltyRulezViewModel mViewModel;

  public FragmentLoyaltyRulezBinding(Object bindingComponent, View root) {
    super(bindingComponent, root, 0);
    toolbar = root.findViewById(R.id.toolbar);
    recyclerView = root.findViewById(R.id.recyclerView);
  }

  public static FragmentLoyaltyRulezBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_loyalty_rulez, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public LoyaltyRulezViewModel getViewModel() { return mViewModel; }

  public void setViewModel(LoyaltyRulezViewModel viewModel) { mViewModel = viewModel; }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    if (variableId != 32) {
      return false;
    }
    setViewModel((LoyaltyRulezViewModel) variable);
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
