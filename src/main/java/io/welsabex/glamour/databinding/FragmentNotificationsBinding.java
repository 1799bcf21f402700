package io.welsabex.glamour.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import de.lanvevio.android.R;

import io.welsabex.glamour.feature.notifications.NotificationsViewModel;

/**
 * Binds fragment_notifications: the toolbar and the text of the user's notifications.
 */
public class FragmentNotificationsBinding extends ViewDataBinding {
  public final Toolbar toolbar;
  public final TextView text;

  protected NotificationsViewModel mViewModel;
  private boolean dirty = true;

  public FragmentNotificationsBinding(Object bindingComponent, View root) {
    super(bindingComponent, root, 1);
    toolbar = root.findViewById(R.id.toolbar);
    text = root.findViewById(R.id.text);
  }

  public static FragmentNotificationsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_notifications, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public NotificationsViewModel getViewModel() { return mViewModel; }

  public void setViewModel(NotificationsViewModel viewModel) {
    mViewModel = viewModel;
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    if (variableId != 32) {
      return false;
    }
    setViewModel((NotificationsViewModel) variable);
    return true;
  }

  /** Slot 0 is the text LiveData: a new value rebinds. */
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
    LiveData<String> data = mViewModel == null ? null : mViewModel.getText();
    updateLiveDataRegistration(0, data);
    text.setText(data == null ? null : data.getValue());
  }
}
