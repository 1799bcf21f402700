/*
 * Binds a zodiac header row to a ZodiacBody.ResourceBody: the item's name resource goes to the
 * first text view and its dates string to the second. setItem sets a dirty bit and requests a
 * rebind, and executeBindings then reads the item once and writes both views.
 */
package io.welsabex.glamour.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import io.welsabex.glamour.feature.shared.resources.StringResources;
import io.welsabex.glamour.feature.shared.ui.ViewBindingAdaptersKt;
import io.welsabex.glamour.feature.zodiac.ZodiacBody;

public class ZodiacItemBinding4 extends ItemZodiacHeaderBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * There is no include and no id-only view, so mapBindings finds all three tagged views in
     * slots 0 to 2.
     */
    private static final SparseIntArray viewsWithIds = null;
    // Dirty mask values for expression invalidation.
    private long mDirtyFlags = -1L;
    // views
    private final LinearLayout mboundView0;
    private final TextView mboundView1;
    private final TextView mboundView2;

    public ZodiacItemBinding4(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    private ZodiacItemBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 0 local observable fields. The item is read directly, not observed, so changes
        // inside it show only after another setItem or invalidateAll.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (LinearLayout) bindings[0];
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
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 marks a full invalidation and 0x1 is set by setItem; either one passes mask
            // 0x3.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet;
        // Only variable id 18 is handled, the same id that setItem notifies.
        if (18 == variableId) {
            setItem((ZodiacBody.ResourceBody) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(ZodiacBody.ResourceBody item) {
        this.item = item;
        synchronized (this) {
            // Setting null is allowed: the next pass writes null to both text views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Copied and cleared under the lock, so a setItem arriving during binding schedules
            // another pass.
            mDirtyFlags = 0L;
        }
        ZodiacBody.ResourceBody item = this.item;
        long itemFlags = dirtyFlags & 0x3L;
        StringResources itemName = null;
        String itemDates;
        // With no dirty bit or a null item, the name and dates stay null. For example,
        // setItem(null) sets 0x1, so itemFlags is 0x1 and both views get null.
        if (itemFlags != 0L && item != null) {
            itemName = item.getName();
            itemDates = item.getDates();
        } else {
            itemDates = null;
        }
        if (itemFlags != 0L) {
            // The name is a StringResources resolved by setTextResource, while the dates are a
            // plain String.
            ViewBindingAdaptersKt.setTextResource(this.mboundView1, itemName);
            TextViewBindingAdapter.setText(this.mboundView2, itemDates);
        }
    }
}
