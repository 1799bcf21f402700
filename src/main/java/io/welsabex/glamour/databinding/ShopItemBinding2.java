/*
 * Shows the count of a ShopMarkerItem.CountItem as text in a single TextView. setItem and
 * invalidateAll set flag bits and request a rebind, and executeBindings then reads getCount and
 * writes it as a decimal string.
 */
package io.welsabex.glamour.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import io.welsabex.glamour.feature.shopfinder.vm.ShopMarkerItem;

public class ShopItemBinding2 extends ShopFinderBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private final TextView label;

    // dirty flag
    private long dirtyFlags = -1;

    public ShopItemBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ShopItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The layout has one mapped view, the root TextView in slot 0, and no observables, so the
        // local field count is 0.
        super(bindingComponent, root, 0
        );
        this.label = (TextView) bindings[0];
        this.label.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 marks full invalidation and 0x1 a new item; executeBindings checks both through
            // mask 0x3.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 33 is accepted, and setItem notifies the same id.
        if (33 == variableId) {
            setItem((ShopMarkerItem.CountItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(ShopMarkerItem.CountItem viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;

        synchronized (this) {
            // Flags are copied and cleared under the lock, so an item set during this pass gets a
            // later pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ShopMarkerItem.CountItem viewModel = this.mViewModel;
        int viewModelCount = 0;

        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                // read viewModel.count
                viewModelCount = viewModel.getCount();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // With no item the count stays 0, so the label shows "0" instead of clearing; a count
            // of 12 becomes "12" through String.valueOf.
            this.label.setText(String.valueOf(viewModelCount));
        }
    }
}
