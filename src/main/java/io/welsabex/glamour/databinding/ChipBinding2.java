/*
 * Binds one nullable String label to the text of a Material Chip. setLabel, or setVariable with id
 * 18, stores the label, sets dirty bit 0x1 and requests a rebind, while invalidateAll sets the
 * full-rebind bit 0x2. executeBindings later takes and clears the bits under the lock and writes
 * the label when either bit is set. The label is a plain String, so nothing is observed and
 * onFieldChange always reports no change.
 */
package io.welsabex.glamour.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ChipBinding2 extends ItemDealsFilterChipBinding {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    /**
     * Starts with every bit set, so hasPendingBindings is true even before the constructor's
     * invalidateAll narrows the flags to the full-rebind bit 0x2.
     */
    private long mDirtyFlags = -1L;

    public ChipBinding2(@androidx.annotation.NonNull DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // mapBindings finds one bound view, the chip at index 0. The include and id tables are
        // both null because no other views are looked up.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ChipBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable fields are declared, so this binding never registers a LiveData or
        // Observable slot.
        super(bindingComponent, root, 0
            , (com.google.android.material.chip.Chip) bindings[0]
            );
        this.filterChip.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id leaves the label alone and returns false, which tells the caller the
        // variable does not belong to this layout. A non-String value for id 18 fails at the cast.
        if (18 == variableId) {
            setLabel((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLabel(@androidx.annotation.Nullable java.lang.String Label) {
        this.mLabel = Label;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The bits are copied and cleared together under the lock. A setLabel that lands after
            // this point sets 0x1 again and schedules another pass, so the change is not lost.
            mDirtyFlags = 0;
        }
        java.lang.String label = this.mLabel;

        // Mask 0x3 covers the label bit 0x1 and the full-rebind bit 0x2. A null label is passed
        // through as it is.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.filterChip, label);
        }
    }
}
