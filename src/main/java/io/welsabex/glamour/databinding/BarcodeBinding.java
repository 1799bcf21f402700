/*
 * Keeps a barcode dialog layout in step with two string variables: a label shown in
 * barcodeNumberView and a value handed to a BarcodeView through setCode. Each setter records its
 * variable as a bit in mDirtyFlags and requests a rebind. executeBindings later takes and clears
 * those bits under the object lock and pushes only the affected values into the views.
 * Construction maps a four-entry view array, clears the bound views' tags and marks a full
 * refresh.
 */
package io.welsabex.glamour.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import de.lanvevio.android.R;

import io.welsabex.glamour.widgets.BarcodeView;

public class BarcodeBinding extends DialogBarcodeBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // The divider is located by id and stored at index 3 of the mapped array, which the
    // constructor hands to the superclass.
    sViewsWithIds.put(R.id.divider, 3);
  }

  // views
  private final ConstraintLayout mboundView0;

  private final BarcodeView mboundView2;

  public BarcodeBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private BarcodeBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Zero local fields: nothing here is observed, which is why onFieldChange reports no change
    // for any id.
    super(bindingComponent, root, 0
        , (View) bindings[3]
        , (TextView) bindings[1]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (BarcodeView) bindings[2];
    this.mboundView2.setTag(null);
    this.barcodeNumberView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x4 alone matches both masks in executeBindings, since it lies in 0x6 and in 0x5, so
        // both views are refreshed on the next pass.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Any other id returns false; a value that is not a String fails the cast for ids 31 or 5 with
    // ClassCastException, while null passes.
    if (31 == variableId) {
      setBarcodeLabel((String) variable);
    }
    else if (5 == variableId) {
      setBarcodeValue((String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setBarcodeValue(String BarcodeValue) {
    this.mBarcodeValue = BarcodeValue;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }

  @Override
  public void setBarcodeLabel(String BarcodeLabel) {
    this.mBarcodeLabel = BarcodeLabel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(31);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return false;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copying and clearing under the same lock the setters use means a setter running during this
    // pass sets fresh bits that survive into the next pass instead of being wiped.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    String barcodeLabel = mBarcodeLabel;
    String barcodeValue = mBarcodeValue;

    // Example: after only setBarcodeLabel the flags are 0x1; 0x1 & 0x6 is 0, so setCode is
    // skipped, while 0x1 & 0x5 is 1, so only the label text is updated.
    if ((dirtyFlags & 0x6L) != 0) {
        this.mboundView2.setCode(barcodeValue);
    }
    if ((dirtyFlags & 0x5L) != 0) {
        TextViewBindingAdapter.setText(this.barcodeNumberView, barcodeLabel);
    }
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): barcodeLabel
      flag 1 (0x2L): barcodeValue
      flag 2 (0x4L): null
    flag mapping end*/
}
