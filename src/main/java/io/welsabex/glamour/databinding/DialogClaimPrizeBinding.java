package io.welsabex.glamour.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import de.lanvevio.android.R;

import io.welsabex.glamour.feature.account.loyalty.vm.ClaimPriceDialogViewModel;

/**
 * Binds dialog_claim_prize: the claim and cancel buttons go to the view model; the text shows the
 * message of a failed claim.
 */
public class DialogClaimPrizeBinding extends ViewDataBinding {
  public final TextView text;
  public final Button claimButton;
  public final Button cancelButton;

  protected ClaimPriceDialogViewModel mViewModel;
  private boolean dirty = true;

  public DialogClaimPrizeBinding(Object bindingComponent, View root) {
    super(bindingComponent, root, 1);
    text = root.findViewById(R.id.text);
    claimButton = root.findViewById(R.id.claimButton);
    cancelButton = root.findViewById(R.id.cancelButton);
    claimButton.setOnClickListener(v -> {
      if (mViewModel != null) {
        mViewModel.claim();
      }
    });
    cancelButton.setOnClickListener(v -> {
      if (mViewModel != null) {
        mViewModel.cancel();
      }
    });
  }

  public static DialogClaimPrizeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_claim_prize, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public ClaimPriceDialogViewModel getViewModel() { return mViewModel; }

  public void setViewModel(ClaimPriceDialogViewModel viewModel) {
    mViewModel = viewModel;
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    if (variableId != 32) {
      return false;
    }
    setViewModel((ClaimPriceDialogViewModel) variable);
    return true;
  }

  /** Slot 0 is the error LiveData: a new message rebinds. */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    dirty = true;
    return true;
  }

  @Override
  public void invalidateAll() {
    dirty = true;
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    return dirty;
  }

  @Override
  protected void executeBindings() {
    dirty = false;
    LiveData<String> error = mViewModel == null ? null : mViewModel.getError();
    updateLiveDataRegistration(0, error);
    text.setText(error == null ? null : error.getValue());
  }
}
