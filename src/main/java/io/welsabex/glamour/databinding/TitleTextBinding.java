/*
 * Shows one TextView whose text comes from a string resource id: setTextResId stores the id and
 * raises bit 0x1, invalidateAll raises 0x2, and executeBindings passes the id to setText when
 * either bit is set.
 */
package io.welsabex.glamour.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class TitleTextBinding extends io.welsabex.glamour.databinding.BaseLayoutBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final TextView mboundView0;

    public TitleTextBinding(DataBindingComponent bindingComponent, View root) {
        // There is one binding slot, the root TextView at index 0, with no includes and no id-only
        // views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private TitleTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (TextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 30 is the id of the text resource variable
        if (30 == variableId) {
                        // The Integer cast is unboxed for setTextResId's int parameter, so the
                        // value must be a non-null Integer.
                        setTextResId((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setTextResId(int TextResId) {

        // The id is kept in layoutVariant, a field of the base class, and executeBindings reads it
        // back from there.
        this.layoutVariant = TextResId;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A full invalidation replaces all bits with 0x2, and the mask 0x3 below covers it
                // as well as a new id.
                mDirtyFlags = 0x2L;
        }
            requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing under the lock keeps a concurrent setTextResId from being lost:
            // its bit lands after the clear and schedules another pass.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        int textResId = layoutVariant;

        if ((dirtyFlags & 0x3L) != 0) {
            // The int overload of setText treats textResId as a string resource id, not as a
            // number to display.
            this.mboundView0.setText(textResId);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
