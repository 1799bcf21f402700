/*
 * Shows an address card from an OtherAddressesViewModel, with the street in the first text view
 * and the city in the second. Nothing is observed, so the texts refresh only when setViewModel is
 * called or everything is invalidated. Each of these sets a bit (0x1 and 0x2), and executeBindings
 * reads both strings once and writes them.
 */
package io.welsabex.glamour.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import io.welsabex.glamour.feature.shopfinder.vm.OtherAddressesViewModel;

public class ShopFinderCardBinding extends ShopFinderBindingBase {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Neither includes nor id lookups are used; the three views, a card and two texts, are all
    // found through binding slots 0 to 2.
    sViewsWithIds = null;
  }

  @NonNull
  private final CardView mboundView0;
  @NonNull
  private final TextView mboundView1;
  @NonNull
  private final TextView mboundView2;
  private long mDirtyFlags = -1L;

  public ShopFinderCardBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ShopFinderCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The local field count is 0: no observable fields exist, so onFieldChange always returns
    // false.
    super(bindingComponent, root, 0);
    this.mboundView0 = (CardView) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x2 lies inside the 0x3 mask, so a full invalidation rewrites both texts.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // 7 is the variable id of the view model
    if (7 == variableId) {
      setViewModel((OtherAddressesViewModel) variable);
    } else {
      // Unknown ids leave the binding unchanged and return false, so the caller can tell.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable OtherAddressesViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(7);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String viewModelGetStreet = null;
    String viewModelGetCity = null;
    OtherAddressesViewModel viewModel = this.viewModel;

    if ((dirtyFlags & 0x3L) != 0) {
      // With no view model, both strings stay null and are passed to the text views as null.
      if (viewModel != null) {
        viewModelGetStreet = viewModel.getStreet();
        viewModelGetCity = viewModel.getCity();
      }
    }
    // Uses the same mask as above, so the lookup and the write always happen together.
    if ((dirtyFlags & 0x3L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelGetStreet);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelGetCity);
    }
  }
}
